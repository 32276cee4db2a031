package app.attachment;

import java.io.File;

/** A row of the gallery picker: a file on the device and when it was last changed. */
public class MediaItem {
    public final File file;
    public final long dateModified;

    /**
     * Both values are kept as given; nothing checks that the file exists.
     */
    public MediaItem(File file, long dateModified) {
        this.file = file;
        this.dateModified = dateModified;
    }
}
