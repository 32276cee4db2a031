package app.attachment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/** Keeps an input's text within maxLength characters: after each change it cuts what goes past. */
public class TextInputWatcher implements TextWatcher {
    public final EditText editText;
    public final int maxLength;

    public TextInputWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        // Registers itself, so constructing it is enough to enforce the limit.
        editText.addTextChangedListener(this);
    }

    public void processText(Editable text) {
        // For example, maxLength 5 and "abcdefg" leave "abcde". The delete triggers
        // afterTextChanged again, which then finds nothing to cut.
        if (text.length() > maxLength) {
            text.delete(maxLength, text.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Posted so the edit in progress ends before the text is cut.
        editText.post(new RunnableEBaseShape0S0100000_I0(this, 48));
    }
}
