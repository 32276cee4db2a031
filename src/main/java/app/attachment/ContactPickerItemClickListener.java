/*
 * Handles taps in the contact picker list by finding the contact behind the tapped row. It then
 * opens that contact, toggles its selection or starts an invite; for a blocked contact it shows a
 * dialog asking to unblock first.
 */
package app.attachment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.Business3.R;
import com.lanvedor.blocklist.UnblockDialogFragment;
import com.lanvedor.contact.picker.ContactPickerFragment;
import com.lanvedor.jid.UserJid;

public final class ContactPickerItemClickListener implements AdapterView.OnItemClickListener {
    public final ContactPickerFragment fragment;

    public ContactPickerItemClickListener(ContactPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ContactListAdapter listAdapter;
        final ContactPickerFragment fragment = this.fragment;
        // The list is wrapped in a HeaderViewListAdapter when headers or footers are added, so the
        // contact adapter is unwrapped before use.
        ListAdapter adapter = fragment.listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            listAdapter = (ContactListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            listAdapter = (ContactListAdapter) adapter;
        }
        ListAdapter adapter2 = fragment.listView.getAdapter();
        // The clicked position counts the list headers; make it relative to the wrapped adapter.
        if (adapter2 instanceof HeaderViewListAdapter) {
            i -= ((HeaderViewListAdapter) adapter2).getHeadersCount();
        }
        // Example: with two headers, a tap at position 2 becomes index 0, the first contact. A tap
        // on a header gives a negative index and is ignored, and footer taps fall past getCount
        // and are ignored too.
        if (i >= 0 && i < listAdapter.getCount()) {
            final Contact contact = ((ContactRow) listAdapter.items.get(i)).getContact();
            if (contact != null) {
                if (!fragment.blockListManager.isBlocked((UserJid) contact.getJid(UserJid.class))) {
                    if (!contact.isWhatsAppUser) {
                        fragment.inviteContact(contact);
                    } else if (fragment.multiSelectMode || fragment.shareMode || fragment.forwardMode || !fragment.selectedContacts.isEmpty()) {
                        fragment.toggleContactSelection(contact, view);
                    } else {
                        fragment.openContact(contact, null);
                    }
                } else {
                    // The dialog text depends on callMode and includes the contact's display name;
                    // UnblockContactListener is given the fragment and the contact for the
                    // dialog's action.
                    UnblockDialogFragment.newInstance(fragment.getString(fragment.callMode ? R.string.unblock_before_call : R.string.unblock_before_chat, fragment.waContactNames.getDisplayName(contact, -1, false)), R.string.blocked_title, new UnblockContactListener(fragment, contact)).show(fragment.requireActivity().getSupportFragmentManager(), null);
                }
            }
        }
    }

    }
