package com.lanvedor;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import com.Business3.R;

/** A text followed by a "Learn more" link to a help-centre article. */
public class FAQTextView extends TextEmojiLabel {
    public static final String FAQ_URL = "https://faq.business3.example/";

    public FAQTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For text "Foo" the result is "Foo Learn more", and only "Learn more" links, to FAQ_URL
     * followed by articleId.
     */
    public void setEducationTextFromArticleID(CharSequence text, String articleId) {
        SpannableStringBuilder out = new SpannableStringBuilder(text).append(" ");
        int start = out.length();
        out.append(getContext().getString(R.string.learn_more));
        out.setSpan(new URLSpan(FAQ_URL + articleId), start, out.length(), 33);
        setText(out);
        // Without this movement method the link shows but does not respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
