package com.facebook.redex;

import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;

/** Taps that carry one object; the case picks the action. */
public class ViewOnClickEBaseShape6S0100000_I1 implements View.OnClickListener {
    public final Object l0;
    public final int id;

    public ViewOnClickEBaseShape6S0100000_I1(Object l0, int id) {
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 14:
                // A tap on a GIF page hides the viewer's chrome, or shows it again.
                MediaViewFragment fragment = (MediaViewFragment) l0;
                // The fullscreen state is read at tap time, so the result depends on the viewer's
                // state then, not when the listener was made.
                fragment.setControlsVisible(fragment.isInFullscreen(), true);
                break;
        }
    }
}
