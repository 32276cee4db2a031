/*
 * Handles taps in the multi-contact picker list by toggling the tapped contact's selection, or by
 * opening the row's context menu when that contact is blocked.
 */
package app.attachment;

import android.view.View;
import android.widget.AdapterView;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

public final class ContactSelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final ContactPickerActivity picker;

    public ContactSelectionItemClickListener(ContactPickerActivity contactPickerActivity) {
        picker = contactPickerActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        final ContactPickerActivity picker = this.picker;
        // The contact is read from the tag of the row's selection_check view, and rows without
        // that view do nothing.
        View findViewById = view.findViewById(R.id.selection_check);
        if (findViewById != null) {
            Contact contact = (Contact) findViewById.getTag();
            if (!picker.blockListManager.isBlocked((UserJid) contact.getJid(UserJid.class))) {
                picker.toggleContactSelection(contact);
                return;
            }
            // Blocked contacts are never selected directly; the picker's context menu offers to unblock.
            picker.openContextMenu(view);
        }
    }

    }
