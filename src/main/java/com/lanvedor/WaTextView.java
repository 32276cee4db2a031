package com.lanvedor;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.attachment.WhatsAppLocale;

/** The app's text view. */
public class WaTextView extends AppCompatTextView {
    public WaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text as an error, in red, laid out in the direction of the app's language. */
    public void setTextAsError(CharSequence text, WhatsAppLocale locale) {
        setTextColor(Color.RED);
        setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(locale.getLocale()));
        setText(text);
    }
}
