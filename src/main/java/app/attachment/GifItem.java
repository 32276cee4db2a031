package app.attachment;

import java.io.File;

public class GifItem extends VideoItem {
    /**
     * Adds nothing to VideoItem; only its type sets it apart.
     */
    public GifItem(File file, long dateModified, long durationMs) {
        super(file, dateModified, durationMs);
    }
}
