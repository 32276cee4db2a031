package app.attachment;

import android.app.Activity;
import android.content.DialogInterface;

/** "OK" on the failed-creation dialog closes it; the list stays open to try again. */
public class CreateFailedOkListener implements DialogInterface.OnClickListener {
    public CreateFailedOkListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
