package app.attachment;

import android.view.View;

/** The empty list's invite button: opens the invite picker. */
public class InviteClickListener implements View.OnClickListener {
    public final ContactPickerActivity picker;

    public InviteClickListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // The picker is the launching activity, so the invite screen opens on top of it.
        picker.inviteHelper.openInvitePicker(picker);
    }
}
