/*
 * Extends the payment holder with request action views: accept and retry withdrawal buttons, their
 * container and a short description text, and keeps the request action helper it is given.
 */
package app.attachment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.Business3.R;

public class PaymentRequestViewHolder extends PaymentViewHolder
{

    public final Button acceptPaymentButton;
    /**
     * Kept as a plain View, with no cast, so any layout type can serve as the container.
     */
    public final View actionButtonsContainer;
    public final PaymentRequestActionHelper requestActionHelper;
    public final Button retryWithdrawalButton;
    public final TextView shortDescriptionText;

    public PaymentRequestViewHolder(PaymentRequestActionHelper paymentrequestactionhelper, View view)
    {
        super(view);
        // Stored only; the constructor does not call it.
        requestActionHelper = paymentrequestactionhelper;
        ViewUtils.findView(view, R.id.request_cancel_button);
        retryWithdrawalButton = (Button)ViewUtils.findView(view, R.id.retry_withdrawal_button);
        acceptPaymentButton = (Button)ViewUtils.findView(view, R.id.accept_payment_button);
        actionButtonsContainer = ViewUtils.findView(view, R.id.action_buttons_container);
        shortDescriptionText = (TextView)ViewUtils.findView(view, R.id.short_description_text);
    }
}
