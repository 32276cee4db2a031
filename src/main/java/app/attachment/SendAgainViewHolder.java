/*
 * Adds a descriptions text and a send-again button, cast to custom text view and button classes,
 * to the views PaymentViewHolder finds.
 */
package app.attachment;

import android.view.View;

import com.Business3.R;
import com.lanvedor.WaButton;
import com.lanvedor.WaTextView;

public class SendAgainViewHolder extends PaymentViewHolder
{

    public final WaTextView descriptionsText;
    public final WaButton sendAgainButton;

    public SendAgainViewHolder(View view)
    {
        super(view);
        descriptionsText = (WaTextView)ViewUtils.findView(view, R.id.send_again_descriptions_textview);
        sendAgainButton = (WaButton)ViewUtils.findView(view, R.id.send_again_btn);
    }
}
