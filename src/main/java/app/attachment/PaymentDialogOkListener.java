package app.attachment;

import android.content.DialogInterface;

/** OK on the "fingerprint key invalidated" dialog: the fingerprint confirmation is given up. */
public class PaymentDialogOkListener implements DialogInterface.OnClickListener {
    public final FingerprintPromptCallback callback;

    public PaymentDialogOkListener(FingerprintPromptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button reaches here because which is not checked. Confirmation is given up, not
        // retried.
        callback.prompt.onCancel();
    }
}
