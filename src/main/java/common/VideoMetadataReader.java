package common;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

/** The platform's metadata and frame reader, opened on a file. */
public class VideoMetadataReader extends MediaMetadataRetriever {
    public void setDataSource(File file) {
        setDataSource(file.getPath());
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            // Unchecked, so close can sit in a finally block without a catch.
            throw new IllegalStateException(e);
        }
    }
}
