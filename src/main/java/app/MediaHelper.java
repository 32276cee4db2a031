package app;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import com.Business3.R;

/** Notices shown over a chat's media. */
public class MediaHelper {
    public void showAlert(Activity activity) {
        // The OK button only dismisses; the alert has no other action.
        new AlertDialog.Builder(activity).setMessage(R.string.gallery_alert).setPositiveButton(R.string.ok, null).show();
    }
}
