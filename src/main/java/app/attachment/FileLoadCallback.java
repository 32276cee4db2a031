package app.attachment;

import java.io.File;

/** Takes a file once it is on the phone (null when it could not be read). */
public interface FileLoadCallback {
    /**
     * Implementations must handle null.
     */
    void onFileLoaded(File file);
}
