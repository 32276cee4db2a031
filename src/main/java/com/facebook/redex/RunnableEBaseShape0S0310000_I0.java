package com.facebook.redex;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.attachment.MediaMessage;

/** Work run for a bound viewer page; the case picks it. */
public class RunnableEBaseShape0S0310000_I0 {
    public final Object l0;
    public final int id;

    public RunnableEBaseShape0S0310000_I0(Object l0, int id) {
        this.l0 = l0;
        this.id = id;
    }

    public void invoke(MediaMessage message, View view) {
        // Only id 0 acts, and it uses neither the message nor the view. Other ids do nothing.
        switch (id) {
            case 0:
                // The opening page is bound: the postponed enter transition runs.
                ((Fragment) l0).startPostponedEnterTransition();
                break;
        }
    }
}
