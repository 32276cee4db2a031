package com.lanvedor;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import app.attachment.TextAccessibilityHelper;

/** The app's text view. */
public class TextEmojiLabel extends AppCompatTextView {
    public TextEmojiLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiText(CharSequence text) {
        setText(text);
    }

    /** The text after an optional prefix, its links made tappable when asked, in at most maxLines (0: any). */
    public void setFormattedText(CharSequence text, CharSequence prefix, boolean linkify, int maxLines) {
        setText(prefix == null ? text : TextUtils.concat(prefix, text));
        if (linkify) {
            Linkify.addLinks(this, Linkify.WEB_URLS);
        }
        if (maxLines > 0) {
            setMaxLines(maxLines);
        }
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
