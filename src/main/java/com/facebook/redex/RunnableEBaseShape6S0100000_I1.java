package com.facebook.redex;

import app.attachment.ThumbnailCallback;

/** A task over one object, chosen by type. */
public class RunnableEBaseShape6S0100000_I1 implements Runnable {
    public final Object obj0;
    public final int type;

    public RunnableEBaseShape6S0100000_I1(Object obj0, int type) {
        this.obj0 = obj0;
        this.type = type;
    }

    @Override
    public void run() {
        // Other types do nothing. For type 0, obj0 must be a ThumbnailCallback or the cast throws.
        if (type == 0) {
            // No thumbnail could be read: the callback still hears, with null.
            ((ThumbnailCallback) obj0).onThumbnailLoaded(null);
        }
    }
}
