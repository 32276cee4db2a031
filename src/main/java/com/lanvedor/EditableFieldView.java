package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.attachment.BusinessApplication;
import app.attachment.InputValidator;
import app.attachment.WhatsAppLocale;

/** An editable profile field: its text, the rules it must meet and the error shown under it. */
public class EditableFieldView extends LinearLayout {
    public final TextInputLayout errorView;
    public final EditText editText;
    public final List<InputValidator> validators = new ArrayList<>();
    public final WhatsAppLocale appLocale;

    public EditableFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The application context must be a BusinessApplication, or this cast throws.
        appLocale = ((BusinessApplication) context.getApplicationContext()).get(WhatsAppLocale.class);
        errorView = new TextInputLayout(context);
        editText = new TextInputEditText(errorView.getContext());
        // The hint is the view's content description, which the super constructor has already read
        // from the layout attributes.
        editText.setHint(getContentDescription());
        errorView.addView(editText);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputValidators(InputValidator... inputValidators) {
        // Replaces any earlier validators. Calling with no arguments leaves none.
        validators.clear();
        validators.addAll(Arrays.asList(inputValidators));
    }
}
