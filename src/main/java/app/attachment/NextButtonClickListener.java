package app.attachment;

import android.view.View;

public class NextButtonClickListener implements View.OnClickListener {
    public final ContactPickerActivity picker;

    public NextButtonClickListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // Every click is forwarded, and the view argument is not used.
        picker.onNextButtonClicked();
    }
}
