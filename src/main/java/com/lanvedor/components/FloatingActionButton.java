package com.lanvedor.components;

import android.content.Context;
import android.util.AttributeSet;

/** The material action button, shown and hidden with or without animation. */
public class FloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * animate is not used; both methods call the material show() and hide().
     */
    public void show(boolean animate) {
        show();
    }

    public void hide(boolean animate) {
        hide();
    }
}
