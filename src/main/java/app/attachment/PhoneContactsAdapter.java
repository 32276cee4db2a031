/*
 * Supplies rows for the phone-contact selector. Each row is inflated once with a
 * PhoneContactRowHolder in its tag, then refilled with the contact's photo, highlighted name,
 * number and check state. The contact is stored as the check view's tag, which
 * PhoneContactsItemClickListener reads back on a tap.
 */
package app.attachment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.Business3.R;
import com.lanvedor.contact.picker.PhoneContactsSelector;

import java.util.List;

public class PhoneContactsAdapter extends ArrayAdapter {
    public final PhoneContactsSelector selector;

    public PhoneContactsAdapter(PhoneContactsSelector phoneContactsSelector, Context context, List list) {
        super(context, R.layout.phone_contact_row, list);
        this.selector = phoneContactsSelector;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        PhoneContactRowHolder phoneContactRowHolder;
        PhoneContact phoneContact = (PhoneContact) getItem(i);
        if (view == null) {
            final PhoneContactsSelector selector2 = selector;
            view = selector2.getLayoutInflater().inflate(R.layout.phone_contact_row, viewGroup, false);
            phoneContactRowHolder = new PhoneContactRowHolder(view);
            view.setTag(phoneContactRowHolder);
        } else {
            phoneContactRowHolder = (PhoneContactRowHolder) view.getTag();
        }
        // The default avatar goes in first so that a recycled row does not keep the previous
        // contact's photo if the loader does not replace it.
        selector.contactPhotos.setDefaultImage(phoneContactRowHolder.photo, R.drawable.avatar_contact);
        selector.photoLoader.loadPhoto(phoneContact, phoneContactRowHolder.photo);
        // Parts of the name that match the selector's current search terms are highlighted.
        phoneContactRowHolder.name.setHighlightedText(phoneContact.name, selector.searchTerms, false, 0);
        phoneContactRowHolder.phoneNumber.setText(phoneContact.number);
        phoneContactRowHolder.selectionCheck.setChecked(phoneContact.selected, false);
        phoneContactRowHolder.selectionCheck.setTag(phoneContact);
        return view;
    }

}
