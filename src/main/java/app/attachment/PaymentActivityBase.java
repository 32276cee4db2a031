package app.attachment;

import android.app.ProgressDialog;

import com.lanvedor.jid.UserJid;

/** A screen that pays a receiver, with a progress dialog while the payment server answers. */
public class PaymentActivityBase extends ActivityHost {
    public UserJid receiverJid;

    public void showProgress(int messageRes) {
        // The dialog is indeterminate, has no title and is kept in the inherited progressDialog
        // field.
        progressDialog = ProgressDialog.show(this, null, getString(messageRes), true);
    }

    public void dismissProgress() {
        hideProgress();
    }
}
