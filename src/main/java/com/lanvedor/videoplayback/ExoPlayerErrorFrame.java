package com.lanvedor.videoplayback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A video page's "cannot play" frame; a tap retries. */
public class ExoPlayerErrorFrame extends FrameLayout {
    public ExoPlayerErrorFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        // The whole frame is the retry target. This replaces any click listener the frame had, and
        // null removes it.
        setOnClickListener(listener);
    }
}
