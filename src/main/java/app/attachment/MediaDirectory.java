package app.attachment;

import java.io.File;

/**
 * A directory wrapped for callers that take one; the path is not checked.
 */
public class MediaDirectory {
    public final File file;

    public MediaDirectory(File file) {
        this.file = file;
    }
}
