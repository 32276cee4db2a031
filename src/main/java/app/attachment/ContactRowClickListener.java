package app.attachment;

import android.view.View;
import android.widget.ListView;

/** A tap on a row's container counts as a tap on the list's row. */
public class ContactRowClickListener implements View.OnClickListener {
    public final ContactPickerActivity picker;
    public final MultipleContactRowHolder holder;

    public ContactRowClickListener(ContactPickerActivity picker, Contact contact, MultipleContactRowHolder holder) {
        this.picker = picker;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ListView list = picker.contactListView;
        int position = list.getPositionForView(holder.rowContainer);
        list.performItemClick(holder.rowContainer, position, list.getItemIdAtPosition(position));
    }
}
