package com.lanvedor.mediaview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** A viewer page's picture: a loading state until it has one, a play icon over videos, and a zoom listener. */
public class PhotoView extends ImageView {
    public boolean loading;
    public Drawable playIcon;
    public OnTouchListener listener;
    public float scale = 1f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPhotoDrawable(BitmapDrawable drawable) {
        // A drawable ends the loading state; setPhotoSource leaves the flag as it is.
        loading = false;
        setImageDrawable(drawable);
    }

    public void setPhotoSource(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener gets the event first. If it consumes it, ImageView's own handling is
        // skipped.
        return (listener != null && listener.onTouch(this, event)) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The icon is drawn after the picture, so it sits on top.
        super.onDraw(canvas);
        if (playIcon != null) {
            int w = playIcon.getIntrinsicWidth(), h = playIcon.getIntrinsicHeight();
            // Centred at intrinsic size: a 100 by 100 icon in a 1080 by 1920 view gets bounds 490,
            // 910, 590, 1010.
            playIcon.setBounds((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            playIcon.draw(canvas);
        }
    }
}
