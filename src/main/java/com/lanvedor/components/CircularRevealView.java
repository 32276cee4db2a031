package com.lanvedor.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/** A frame shown and hidden as a circle growing from, or shrinking to, (revealX, revealY). */
public class CircularRevealView extends FrameLayout {
    public int revealX;
    public int revealY;
    public int revealDurationMs;
    // true once the reveal has been taken back (hidden), so it is not hidden twice
    public boolean revealed;
    public boolean revealEnabled = true;
    public int popupBackgroundColor;
    /**
     * Below zero means no clip, and dispatchDraw then draws the frame whole.
     */
    public float radius = -1f;
    public final Path clip = new Path();
    public final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hides the frame when a view Animation that uses this listener ends.
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public CircularRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Grows the circle over the whole view in durationMs (at once for 0 or less). */
    public void reveal(int durationMs) {
        revealed = false;
        revealEnabled = true;
        setVisibility(View.VISIBLE);
        // Starts at 0, so the circle grows from the reveal point to the farthest corner.
        animateRadius(0f, maxRadius(), durationMs, false);
    }

    public void hideReveal(boolean animate) {
        revealed = true;
        // With no clip yet (radius -1), the shrink starts from the full radius.
        animateRadius(radius < 0 ? maxRadius() : radius, 0f, animate ? revealDurationMs : 0, true);
    }

    /** Back to fully shown, without animation. */
    public void resetReveal() {
        radius = -1f;
        revealed = false;
        invalidate();
    }

    float maxRadius() {
        // The farthest corner from the reveal point. For example, revealX 30 in a 100 wide view
        // gives dx 70; with dy 40 the radius is about 80.6.
        float dx = Math.max(revealX, getWidth() - revealX);
        float dy = Math.max(revealY, getHeight() - revealY);
        return (float) Math.hypot(dx, dy);
    }

    void animateRadius(float from, float to, int durationMs, boolean hideAtEnd) {
        // Without an animator, the end radius applies at once, and the view is hidden at once when
        // hiding.
        if (durationMs <= 0) {
            radius = to;
            if (hideAtEnd) {
                setVisibility(View.INVISIBLE);
            }
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            radius = (Float) a.getAnimatedValue();
            // The view is hidden on the last frame, so a shrink to 0 leaves the view invisible.
            if (hideAtEnd && a.getAnimatedFraction() >= 1f) {
                setVisibility(View.INVISIBLE);
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius < 0) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        clip.reset();
        clip.addCircle(revealX, revealY, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        // 0 means no fill; any other color paints inside the circle, beneath the children.
        if (popupBackgroundColor != 0) {
            canvas.drawColor(popupBackgroundColor);
        }
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
