package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.authentication.FingerprintBottomSheet;

/** "Cancel" on a refused payment's dialog: the payment is given up and its screen closes. */
public class PaymentErrorCancelListener implements DialogInterface.OnClickListener {
    public final PaymentFlowContext flowContext;
    public final FingerprintBottomSheet sheet;

    public PaymentErrorCancelListener(PaymentFlowContext flowContext, FingerprintBottomSheet sheet) {
        this.flowContext = flowContext;
        this.sheet = sheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // isAdded skips a sheet never shown or already gone. Allowing state loss lets this run
        // after the activity saved its state.
        if (sheet.isAdded()) {
            sheet.dismissAllowingStateLoss();
        }
        // The screen finishes after the sheet is dismissed.
        flowContext.activity.finish();
    }
}
