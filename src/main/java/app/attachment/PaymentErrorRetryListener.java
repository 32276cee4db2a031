package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.authentication.FingerprintBottomSheet;

/** "Try again" after a refused payment: a new fingerprint confirmation of the same payment. */
public class PaymentErrorRetryListener implements DialogInterface.OnClickListener {
    public final PaymentFlowContext flowContext;
    public final FingerprintBottomSheet sheet;

    public PaymentErrorRetryListener(PaymentFlowContext flowContext, FingerprintBottomSheet sheet) {
        this.flowContext = flowContext;
        this.sheet = sheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same activity and payment confirm again. This handler leaves the sheet as it is.
        flowContext.activity.confirmPayment();
    }
}
