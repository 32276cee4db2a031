package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.contact.picker.ContactPickerFragment;
import com.lanvedor.jid.UserJid;

/** The unblock dialog's OK: unblocks the contact and redraws the list. */
public class UnblockContactListener implements DialogInterface.OnClickListener {
    public final ContactPickerFragment fragment;
    public final Contact contact;

    public UnblockContactListener(ContactPickerFragment fragment, Contact contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unblocks first, then refreshes the adapter so the row redraws in its new state. The
        // button pressed is not checked.
        fragment.blockListManager.unblock(fragment.getActivity(), null, contact.getJid(UserJid.class));
        fragment.adapter.notifyDataSetChanged();
    }
}
