/*
 * Looks up a warning icon, message and call-to-action button from a row view; the button shares
 * the cta_button id with the payout bank row.
 */
package app.attachment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;

public class WarningViewHolder extends BaseViewHolder
{

    public Button ctaButton;
    public TextView warningMessage;
    public ImageView warningIcon;

    public WarningViewHolder(View view)
    {
        super(view);
        warningIcon = (ImageView)ViewUtils.findView(view, R.id.warning_icon);
        warningMessage = (TextView)ViewUtils.findView(view, R.id.warning_message);
        ctaButton = (Button)ViewUtils.findView(view, R.id.cta_button);
    }
}
