package app.attachment;

import java.io.File;

public class MediaFileUtils {
    /** Whether the file is there with content, ready for the transcoder. */
    public boolean prepareMedia(MediaType type, File file) {
        return file != null && file.length() > 0;
    }
}
