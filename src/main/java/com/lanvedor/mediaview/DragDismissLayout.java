package com.lanvedor.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.attachment.SlidingPanelListener;

/** The viewer's sliding panel: a vertical drag moves it; released past a quarter of its height it closes, else it settles back. */
public class DragDismissLayout extends FrameLayout {
    public SlidingPanelListener listener;
    public float downY;
    public boolean dragging;

    public DragDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always true, so this view keeps the rest of a gesture once it has the down event.
        drag(event);
        return true;
    }

    public boolean drag(MotionEvent event) {
        // Worked out before the switch. On ACTION_DOWN it uses the old downY, and the value is not
        // used on that event.
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Down never intercepts, so taps still reach the children.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop stays with the children. The sign is ignored, so
                // a drag up or down both move the panel.
                if (!dragging && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    listener.onPanelStateChanged(1);
                }
                if (dragging) {
                    setTranslationY(dy);
                    // Fraction of the height, capped at 1: 250 px on a 1000 px panel gives 0.25.
                    listener.onPanelSlide(this, Math.min(1f, Math.abs(dy) / getHeight()));
                }
                // Once dragging, interception returns true and later events come through
                // onTouchEvent.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // On a 1000 px panel, a release past 250 px either way closes it.
                if (Math.abs(dy) > getHeight() / 4f) {
                    listener.onPanelCollapsed(this);
                } else {
                    // The panel settles back to 0, then the listener hears 0 slide, expanded and
                    // state 0, in that order.
                    setTranslationY(0);
                    listener.onPanelSlide(this, 0f);
                    listener.onPanelExpanded(this);
                    listener.onPanelStateChanged(0);
                }
                return true;
        }
        return false;
    }
}
