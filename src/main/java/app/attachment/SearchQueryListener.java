package app.attachment;

import android.text.Editable;
import android.text.TextWatcher;

/** Filters the picker's list as the search text changes. */
public class SearchQueryListener implements TextWatcher {
    public final ContactPickerActivity picker;

    public SearchQueryListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Runs after every edit with the whole text, including "" when the field is cleared.
        picker.filterContacts(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
