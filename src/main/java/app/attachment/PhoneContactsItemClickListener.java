/*
 * Toggles a phone contact's selection when its row is tapped. It takes the PhoneContact from the
 * tag that PhoneContactsAdapter puts on the row's selection_check view, and ignores a row without
 * that view.
 */
package app.attachment;

import android.view.View;
import android.widget.AdapterView;

import com.Business3.R;
import com.lanvedor.contact.picker.PhoneContactsSelector;

public final class PhoneContactsItemClickListener implements AdapterView.OnItemClickListener {
    public final PhoneContactsSelector selector;

    public PhoneContactsItemClickListener(PhoneContactsSelector phoneContactsSelector) {
        selector = phoneContactsSelector;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        final PhoneContactsSelector selector1 = selector;
        View findViewById = view.findViewById(R.id.selection_check);
        if (findViewById != null) {
            selector1.toggleSelection((PhoneContact) findViewById.getTag());
        }
    }
}
