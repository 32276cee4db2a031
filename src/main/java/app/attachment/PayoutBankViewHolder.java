/*
 * Looks up a payout bank's icon, name and status, a warning container and a call-to-action button
 * from a row view; the fields are not final, so binders may reassign them.
 */
package app.attachment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Business3.R;

public class PayoutBankViewHolder extends BaseViewHolder
{

    public Button ctaButton;
    public ImageView bankIcon;
    public TextView bankName;
    public TextView bankStatus;
    public LinearLayout warningContainer;

    public PayoutBankViewHolder(View view)
    {
        super(view);
        bankIcon = (ImageView)ViewUtils.findView(view, R.id.payout_bank_icon);
        bankName = (TextView)ViewUtils.findView(view, R.id.payout_bank_name);
        bankStatus = (TextView)ViewUtils.findView(view, R.id.payout_bank_status);
        warningContainer = (LinearLayout)ViewUtils.findView(view, R.id.warning_container);
        // Uses the same cta_button id as the warning row's button.
        ctaButton = (Button)ViewUtils.findView(view, R.id.cta_button);
    }
}
