/*
 * Starts the system's insert-contact screen from the picker fragment when clicked, using an
 * ACTION_INSERT intent typed for the contact directory. The picker logger records the action only
 * after the start succeeds, and a toast is shown when no installed app handles the intent.
 */
package app.attachment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.Business3.R;
import com.lanvedor.contact.picker.ContactPickerFragment;

public final class ContactInsertClickListener implements View.OnClickListener {
    public final ContactPickerFragment fragment;

    public ContactInsertClickListener(ContactPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ContactPickerFragment fragment = this.fragment;
        final Intent intent = new Intent("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.dir/contact");
        try {
            // Request code 3 is the code the fragment gets back when the insert screen returns a
            // result.
            fragment.startActivityForResult(intent, 3, null);
            fragment.pickerLogger.logAction(true, 4);
        } catch (ActivityNotFoundException activityNotFoundException) {
            // Duration 0 is Toast.LENGTH_SHORT.
            fragment.toastManager.showToast(R.string.unimplemented, 0);
        }
    }
}
