package app.attachment;

import java.io.File;

public class VideoItem extends MediaItem {
    /**
     * In milliseconds; the file and the date go to MediaItem.
     */
    public final long durationMs;

    public VideoItem(File file, long dateModified, long durationMs) {
        super(file, dateModified);
        this.durationMs = durationMs;
    }
}
