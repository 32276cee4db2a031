package app.attachment;

import android.graphics.Bitmap;
import android.view.View;

/** Receives a viewer page's thumbnail from the ThumbnailLoader. */
public interface PhotoLoadListener {
    int getThumbnailSize();

    void onLoadCleared();

    /**
     * Gets the page's view, the loaded bitmap and the message it belongs to.
     */
    void onImageLoaded(View view, Bitmap bitmap, MediaMessage message);

    void onLoadReset(View view);
}
