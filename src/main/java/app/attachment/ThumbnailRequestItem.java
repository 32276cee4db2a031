package app.attachment;

/** A thumbnail waiting in the loader's queue. */
public class ThumbnailRequestItem {
    /**
     * Both fields are fixed when queued and never reassigned.
     */
    public final ThumbnailKey key;
    public final ThumbnailCallback callback;

    public ThumbnailRequestItem(ThumbnailKey key, ThumbnailCallback callback) {
        this.key = key;
        this.callback = callback;
    }
}
