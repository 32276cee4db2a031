package app.attachment;

/** Redraws the picker's rows when a block change alters how they look. */
public class BlockChangeHandler implements BlockChangeListener {
    public final ContactPickerActivity picker;

    public BlockChangeHandler(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onValueChanged(Object value) {
        // Every row is redrawn whatever value arrives, because any contact's block state may have
        // changed.
        picker.contactListAdapter.notifyDataSetChanged();
    }
}
