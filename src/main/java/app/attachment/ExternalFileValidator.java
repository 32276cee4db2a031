package app.attachment;

import java.io.File;

/** Whether a file a media row points to can be read. */
public class ExternalFileValidator {
    public boolean isValid(File file) {
        return file.isFile() && file.canRead();
    }
}
