package com.lanvedor.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

/** A viewer page's caption: three lines, the whole text after a tap; expandState tells which. */
public class MediaCaptionTextView extends TextView {
    public final MutableLiveData<Boolean> expandState = new MutableLiveData<>();

    public MediaCaptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(3);
        setOnClickListener(v -> {
            // With no value yet, the caption counts as collapsed, so the first tap expands it.
            boolean expand = !Boolean.TRUE.equals(expandState.getValue());
            // MAX_VALUE lifts the line limit; collapsing brings back three lines.
            setMaxLines(expand ? Integer.MAX_VALUE : 3);
            // Set after the lines change, so observers see the new state.
            expandState.setValue(expand);
        });
    }

    public void setCaptionText(CharSequence text) {
        // The expanded or collapsed state stays as it was.
        setText(text);
    }
}
