package com.lanvedor.mediacomposer.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

import app.attachment.DoodleItem;
import app.attachment.DoodleModel;

/** The doodle drawn over composed media; while it shows the time, it follows the clock. */
public class DoodleView extends View {
    public final DoodleModel model = new DoodleModel();
    public final Renderer renderer = new Renderer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks in addItem can find and drop the pending post.
     */
    public final Runnable refreshRunnable = new RunnableEBaseShape0S0100000_I0(this, 49);

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the item on top; the refresh goes on while time items exist. */
    public void addItem(DoodleItem item) {
        model.items.add(item);
        // The next draw rebuilds the cache, which brings in the new item.
        renderer.cacheValid = false;
        invalidate();
        // Removing before posting keeps at most one refresh queued, however many items are added.
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skipped at zero size because Bitmap.createBitmap throws when the width or height is 0.
        if (getWidth() > 0 && getHeight() > 0) {
            renderer.draw(canvas, model, getWidth(), getHeight());
        }
    }

    /** Draws the items into a cached bitmap, redrawn only once the cache is invalid. */
    public static class Renderer {
        public boolean cacheValid;
        Bitmap cache;

        void draw(Canvas canvas, DoodleModel model, int width, int height) {
            // On the first draw cacheValid is false, so the check stops before reading the
            // still-null cache. A size change also forces a rebuild.
            if (!cacheValid || cache.getWidth() != width || cache.getHeight() != height) {
                cache = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas cacheCanvas = new Canvas(cache);
                for (DoodleItem item : model.items) {
                    // Items draw in list order, so a later item covers an earlier one.
                    item.draw(cacheCanvas);
                }
                cacheValid = true;
            }
            canvas.drawBitmap(cache, 0, 0, null);
        }
    }
}
