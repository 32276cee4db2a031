package com.lanvedor;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import app.attachment.TextAccessibilityHelper;

/** The app's text view. */
public class TextEmojiLabel extends AppCompatTextView {
    public TextEmojiLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextAccessibilityHelper accessibilityHelper;

    public void setAccessibilityHelper(TextAccessibilityHelper helper) {
        accessibilityHelper = helper;
        setAccessibilityDelegate(helper);
    }

    /** Shows the text with its links tappable; mentions are not marked here. */
    public void setDisplayText(CharSequence text, List<?> mentions, boolean truncate, int maxLines) {
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
