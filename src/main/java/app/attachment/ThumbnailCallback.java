package app.attachment;

/** Receives a loaded thumbnail (null when none could be read) on the main thread. */
public interface ThumbnailCallback {
    /**
     * The thumbnail may be null, so check before use.
     */
    void onThumbnailLoaded(Object thumbnail);
}
