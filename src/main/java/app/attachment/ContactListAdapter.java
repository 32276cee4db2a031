package app.attachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.components.SelectionCheckView;
import com.lanvedor.contact.picker.ContactPickerFragment;
import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/** The contact picker's rows: name, status (or invite for those not on the app) and check. */
public class ContactListAdapter extends BaseAdapter {
    public final ContactPickerFragment fragment;
    public final List<ContactRow> items = new ArrayList<>();

    public ContactListAdapter(ContactPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled rows keep old values, so every field is set again on every call.
        if (view == null) {
            // Inflated with the parent for layout params but not attached; the list attaches it.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_picker_row, parent, false);
        }
        Contact contact = items.get(position).getContact();
        ((TextView) view.findViewById(R.id.contactpicker_row_name)).setText(fragment.waContactNames.getDisplayName(contact, -1, false));
        TextView status = view.findViewById(R.id.contactpicker_row_status);
        // Checked first, because a contact off the app has no address to look up in the block
        // list.
        if (!contact.isWhatsAppUser) {
            status.setText(R.string.invite);
        } else if (fragment.blockListManager.isBlocked(contact.getJid(UserJid.class))) {
            status.setText(R.string.tap_unblock);
        } else {
            status.setText(contact.status);
        }
        ((SelectionCheckView) view.findViewById(R.id.selection_check)).setChecked(contact.isWhatsAppUser && fragment.selectedContacts.containsKey(contact.getJid(UserJid.class)), false);
        return view;
    }
}
