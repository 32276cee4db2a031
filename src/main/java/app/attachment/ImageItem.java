package app.attachment;

import java.io.File;

public class ImageItem extends MediaItem {
    /**
     * A media item for a still image file; dateModified is passed on unchanged.
     */
    public ImageItem(File file, long dateModified) {
        super(file, dateModified);
    }
}
