package app.attachment;

import android.view.View;

/** The selected strip's action button: acts on the selection as Next does. */
public class Fab1ClickListener implements View.OnClickListener {
    public final ContactPickerActivity picker;

    public Fab1ClickListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        picker.onNextButtonClicked();
    }
}
