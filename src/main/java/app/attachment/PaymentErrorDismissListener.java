package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.authentication.FingerprintBottomSheet;

/** Back on a refused payment's dialog: the fingerprint sheet closes, the payment screen stays. */
public class PaymentErrorDismissListener implements DialogInterface.OnCancelListener {
    public final FingerprintBottomSheet sheet;

    public PaymentErrorDismissListener(FingerprintBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the sheet closes, and the payment screen stays, unlike with the Cancel button.
        // isAdded skips a sheet that is not shown.
        if (sheet.isAdded()) {
            sheet.dismissAllowingStateLoss();
        }
    }
}
