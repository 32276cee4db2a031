package app.attachment;

/** Pads the selected strip once it has been laid out. */
public class SelectedListLayoutRunnable implements Runnable {
    public final ContactPickerActivity picker;

    public SelectedListLayoutRunnable(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        // Run once the strip is laid out, so the padding is based on its measured size.
        picker.updateSelectedListPadding();
    }
}
