/*
 * Adds an upgrade nudge button to the views PaymentViewHolder finds.
 */
package app.attachment;

import android.view.View;
import android.widget.Button;

import com.Business3.R;

public class MerchantUpgradeNudgeViewHolder extends PaymentViewHolder
{

    public Button upgradeNudgeButton;

    public MerchantUpgradeNudgeViewHolder(View view)
    {
        super(view);
        // Plain findViewById, so null when no view has this id.
        upgradeNudgeButton = (Button)view.findViewById(R.id.merchant_upgrade_nudge_button);
    }
}
