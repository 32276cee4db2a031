package app.attachment;

/** Reloads the picker's contacts when the phone book or who is on the app changed. */
public class ContactChangeHandler implements ContactChangeListener {
    public final ContactPickerActivity picker;

    public ContactChangeHandler(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(Object value) {
        // Reloads everything; the changed value itself is not read.
        picker.startLoadTask();
    }
}
