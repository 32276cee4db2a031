package app.attachment;

import android.app.AlertDialog;
import android.content.Context;

import com.Business3.R;

/** The dialog for a payment the server refused, naming its receiver. */
public class PaymentErrorDialogFactory {
    // The payment server's code for a receiver that has no payments account
    public static final int RECEIVER_CANNOT_RECEIVE = 2826;

    public final WhatsAppLocale locale;
    public final AbProps gatingManager;

    public PaymentErrorDialogFactory(WhatsAppLocale locale, AbProps gatingManager) {
        this.locale = locale;
        this.gatingManager = gatingManager;
    }

    public AlertDialog create(Context context, int code, String receiverName, PaymentErrorRetryListener retry, PaymentErrorDismissListener dismiss, PaymentErrorCancelListener cancel) {
        // Any other code gets the generic failure text. Both strings take the receiver's name as
        // their format argument.
        int message = code == RECEIVER_CANNOT_RECEIVE ? R.string.payments_receiver_cannot_receive : R.string.payments_send_failed;
        // "Try again" retries and Cancel finishes the screen. Backing out of the dialog runs
        // dismiss, which only closes the sheet.
        return new AlertDialog.Builder(context)
                .setMessage(context.getString(message, receiverName))
                .setPositiveButton(R.string.payments_try_again, retry)
                .setNegativeButton(R.string.cancel, cancel)
                .setOnCancelListener(dismiss)
                .create();
    }
}
