package app.attachment;

import android.app.Activity;
import android.content.Intent;

/** Starts inviting phone-book contacts that are not on the app. */
public class InviteHelper {
    public void openInvitePicker(Activity activity) {
        // An explicit intent by class name; startActivity throws if no such activity is declared.
        activity.startActivity(new Intent().setClassName(activity, "com.lanvedor.contact.picker.InviteNonWhatsAppContactPickerActivity"));
    }
}
