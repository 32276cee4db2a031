package app.attachment;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog. */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener instance = new DialogCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
