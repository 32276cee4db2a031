package app.attachment;

import android.os.Bundle;

import com.lanvedor.authentication.FingerprintBottomSheet;
import com.lanvedor.payments.ui.BrazilPaymentActivity;

/** One payment being confirmed: its screen, its fingerprint sheet and what is being paid. */
public class PaymentFlowContext {
    /**
     * The controller and the dialog listeners share this object, so they all act on the same
     * screen, sheet and payment.
     */
    public final BrazilPaymentActivity activity;
    public final FingerprintBottomSheet sheet;
    public final int paymentState;
    public final Bundle requestDetails;
    public final PaymentTransactionInfo transactionDetails;
    public final String paymentSource;

    public PaymentFlowContext(BrazilPaymentActivity activity, FingerprintBottomSheet sheet, int paymentState, Bundle requestDetails, PaymentTransactionInfo transactionDetails, String paymentSource) {
        this.activity = activity;
        this.sheet = sheet;
        this.paymentState = paymentState;
        this.requestDetails = requestDetails;
        this.transactionDetails = transactionDetails;
        this.paymentSource = paymentSource;
    }
}
