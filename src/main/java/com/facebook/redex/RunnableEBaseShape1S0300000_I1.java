package com.facebook.redex;

import app.attachment.ThumbnailCallback;

/** A task over three objects, chosen by type. */
public class RunnableEBaseShape1S0300000_I1 implements Runnable {
    public final Object obj0;
    public final Object obj1;
    public final Object obj2;
    public final int type;

    public RunnableEBaseShape1S0300000_I1(Object obj0, Object obj1, Object obj2, int type) {
        this.obj0 = obj0;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.type = type;
    }

    @Override
    public void run() {
        // Only type 0 does anything. obj0 must be a ThumbnailCallback, and obj1 is handed over as
        // the loaded thumbnail.
        if (type == 0) {
            // A loaded thumbnail to its callback; obj2 is what the cache held before (null on a miss).
            ((ThumbnailCallback) obj0).onThumbnailLoaded(obj1);
        }
    }
}
