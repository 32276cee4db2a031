package com.lanvedor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import app.attachment.TextAccessibilityHelper;

import java.util.List;
import java.util.Locale;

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
        // A null prefix shows the text alone.
        setText(prefix == null ? text : TextUtils.concat(prefix, text));
        if (linkify) {
            // Runs after setText, because Linkify marks links in the text already set.
            Linkify.addLinks(this, Linkify.WEB_URLS);
        }
        // A maxLines of 0 or less keeps whatever limit was set before; it does not clear it.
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
        // The movement method makes links already present in the text respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    /** The text with each word that starts with a search term in bold. */
    public void setHighlightedText(CharSequence text, List<String> terms, boolean wholeWords, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (terms != null) {
            // Only the text is lowercased, so terms must already be lowercase to match.
            String lower = spannable.toString().toLowerCase(Locale.ROOT);
            for (String term : terms) {
                int at = lower.indexOf(term);
                while (at >= 0) {
                    // A match counts only at a word start. With term "he", "Hello Help" bolds both
                    // words, but the "he" in "the" is skipped.
                    if (at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1))) {
                        // Only the term's own characters turn bold, not the rest of the word.
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), at, at + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Searching again from at + 1 also finds matches that overlap the previous
                    // one.
                    at = lower.indexOf(term, at + 1);
                }
            }
        }
        setText(spannable);
    }
}
