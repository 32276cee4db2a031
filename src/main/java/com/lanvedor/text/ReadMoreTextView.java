package com.lanvedor.text;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvedor.TextEmojiLabel;

/** A text that may be long, such as a payment's note. */
public class ReadMoreTextView extends TextEmojiLabel {
    /**
     * This constructor lets a layout inflate the view from XML.
     */
    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
