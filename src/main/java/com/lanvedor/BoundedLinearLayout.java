package com.lanvedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A LinearLayout no larger than maxWidth x maxHeight. */
public class BoundedLinearLayout extends LinearLayout {
    public int maxWidth = Integer.MAX_VALUE;
    public int maxHeight = Integer.MAX_VALUE;

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(bound(widthMeasureSpec, maxWidth), bound(heightMeasureSpec, maxHeight));
    }

    /**
     * Keeps the spec when no bound is set, or when an exact or at-most size already fits.
     * Otherwise the layout may take up to max, so EXACTLY 800 with max 500 becomes AT_MOST 500.
     */
    static int bound(int spec, int max) {
        int size = View.MeasureSpec.getSize(spec);
        int mode = View.MeasureSpec.getMode(spec);
        // UNSPECIFIED is always replaced once a bound is set, since its size says nothing about
        // the bound.
        if (max == Integer.MAX_VALUE || (mode != View.MeasureSpec.UNSPECIFIED && size <= max)) {
            return spec;
        }
        return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }
}
