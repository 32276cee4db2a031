package app.attachment;

import java.io.File;

/** A media file of the app's own (e.g. a chat's photo) to show. */
public class MediaLoadRequest {
    public final File file;

    /**
     * Only holds the file.
     */
    public MediaLoadRequest(File file) {
        this.file = file;
    }
}
