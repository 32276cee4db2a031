package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.attachment.TextAccessibilityHelper;

/** The app's text view. */
public class TextEmojiLabel extends AppCompatTextView {
    public TextEmojiLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAccessibilityHelper(TextAccessibilityHelper helper) {
        setAccessibilityDelegate(helper);
    }
}
