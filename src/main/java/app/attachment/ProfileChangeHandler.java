package app.attachment;

/** Redraws the picker's rows when a profile change alters how they look. */
public class ProfileChangeHandler implements ProfileChangeListener {
    public final ContactPickerActivity picker;

    public ProfileChangeHandler(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(Object value) {
        // The value is not read. Every row is redrawn for any change.
        picker.contactListAdapter.notifyDataSetChanged();
    }
}
