package com.lanvedor.components.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** A tappable image thumbnail. */
public class ThumbnailButton extends AppCompatImageButton {
    /**
     * Only the two-argument constructor, used when inflating from XML.
     */
    public ThumbnailButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
