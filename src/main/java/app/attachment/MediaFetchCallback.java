package app.attachment;

import com.lanvedor.components.button.ThumbnailButton;

/** Puts a fetched media image on its button, as ThumbnailTaskCallback does. */
public class MediaFetchCallback extends ThumbnailTaskCallback {
    /**
     * Adds nothing: the button and image go straight to ThumbnailTaskCallback.
     */
    public MediaFetchCallback(ThumbnailButton button, ProductImage image) {
        super(button, image);
    }
}
