/*
 * Supplies rows for the multi-contact picker list. Each row view is inflated once, paired with a
 * MultipleContactRowHolder stored in its tag, and reused on later calls. Filling the row for a
 * contact is left to the picker's bindContactRow.
 */
package app.attachment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.Business3.R;

import java.util.List;

public class MultipleContactRowAdapter extends ArrayAdapter {
    public final ContactPickerActivity picker;

    public MultipleContactRowAdapter(ContactPickerActivity contactPickerActivity, Context context, List list) {
        super(context, R.layout.multiple_contact_picker_row, list);
        this.picker = contactPickerActivity;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        MultipleContactRowHolder multipleContactRowHolder;
        Contact contact = (Contact) getItem(i);
        if (view == null) {
            ContactPickerActivity contactPickerActivity = picker;
            // Inflating against the parent without attaching gives the row the parent's layout
            // params; the list attaches the row after getView returns.
            view = contactPickerActivity.getLayoutInflater().inflate(R.layout.multiple_contact_picker_row, viewGroup, false);
            multipleContactRowHolder = new MultipleContactRowHolder(contactPickerActivity, contactPickerActivity.contactRowFormatter, contactPickerActivity.contactFilter, view);
            view.setTag(multipleContactRowHolder);
        } else {
            multipleContactRowHolder = (MultipleContactRowHolder) view.getTag();
        }
        picker.bindContactRow(multipleContactRowHolder, contact);
        return view;
    }
}
