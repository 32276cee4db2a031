package com.lanvedor.biz.shared.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/** A labelled text field of the business screens; setError shows a message under it. */
public class BusinessInputView extends TextInputLayout {
    public BusinessInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getText() {
        // Trimmed, so "  shop " reads as "shop".
        return getEditText().getText().toString().trim();
    }

    public void setText(CharSequence text) {
        getEditText().setText(text);
    }
}
