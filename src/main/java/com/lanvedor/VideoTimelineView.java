package com.lanvedor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import common.TimelineEndListener;
import common.TimelineStartListener;

import java.io.File;

/**
 * A video's trim timeline: its whole length as a bar, the kept range (startMs to endMs) between two
 * handles a drag moves, never wider than maxRangeMs. No strip of frames is drawn.
 */
public class VideoTimelineView extends View {
    public TimelineStartListener startListener;
    public TimelineEndListener endListener;
    public File videoFile;
    public Object frameCache;
    public AsyncTask<Object, Object, Object> frameLoaderTask;
    public long durationMs;
    public long startMs;
    public long endMs;
    public long maxRangeMs;
    public final Paint paint = new Paint();
    // the handle being dragged: 1 start, 2 end, 0 none
    public int dragging;

    public VideoTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    float x(long ms) {
        // Converts milliseconds to pixels: 15000 of 60000 on a 1000-pixel view is 250. A zero
        // duration maps everything to 0.
        return durationMs == 0 ? 0 : getWidth() * (float) ms / durationMs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFF25D366);
        canvas.drawRect(x(startMs), 0, x(endMs), getHeight(), paint);
        paint.setColor(0xFFFFFFFF);
        // Each handle is a sixth of the view's height wide and is drawn inside the kept range.
        float handle = getHeight() / 6f;
        canvas.drawRect(x(startMs), 0, x(startMs) + handle, getHeight(), paint);
        canvas.drawRect(x(endMs) - handle, 0, x(endMs), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is clamped to the view first, so a drag past either edge gives 0 or
        // durationMs.
        long ms = getWidth() == 0 ? 0 : (long) (durationMs * Math.min(Math.max(event.getX(), 0), getWidth()) / getWidth());
        // On a tie the start handle wins. Up, cancel and any other action end the drag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // the handle nearer the touch
            dragging = Math.abs(ms - startMs) <= Math.abs(ms - endMs) ? 1 : 2;
            // the drag is the handle's, not the composer pager's
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            dragging = 0;
        } else if (dragging == 1) {
            // Start stays at or before end and within maxRangeMs of it: with end 30000 and range
            // 10000, a touch at 5000 gives 20000.
            startMs = Math.max(Math.min(ms, endMs), endMs - maxRangeMs);
            // Both listeners must be set before a drag, since they are called without a null
            // check.
            startListener.onMoved(startMs);
        } else if (dragging == 2) {
            endMs = Math.min(Math.max(ms, startMs), startMs + maxRangeMs);
            endListener.onMoved(endMs);
        }
        invalidate();
        // Returning true keeps the later move and up events coming to this view.
        return true;
    }
}
