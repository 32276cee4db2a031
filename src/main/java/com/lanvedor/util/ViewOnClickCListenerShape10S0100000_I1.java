package com.lanvedor.util;

import android.view.View;

/** A click listener that hands the click on to its target by the given kind (16: a row's listener). */
public final class ViewOnClickCListenerShape10S0100000_I1 implements View.OnClickListener {
    public final Object target;
    public final int id;

    public ViewOnClickCListenerShape10S0100000_I1(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // Only kind 16 hands the click on; any other kind ignores it. For kind 16 the target must
        // be a View.OnClickListener.
        if (id == 16) {
            ((View.OnClickListener) target).onClick(view);
        }
    }
}
