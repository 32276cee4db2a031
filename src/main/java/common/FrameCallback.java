package common;

import app.attachment.ThumbnailKey;

import com.lanvedor.mediacomposer.VideoComposerFragment;

import java.io.File;

/** The video page's first frame (at the trim start), read from its file by the ThumbnailLoader. */
public class FrameCallback implements ThumbnailKey {
    public final File file;
    public final long timeMs;

    public FrameCallback(VideoComposerFragment fragment) {
        // Read once here: a later trim makes a new key instead of changing this one.
        this.file = fragment.videoFile;
        this.timeMs = fragment.trimStart;
    }

    @Override
    public String getCacheKey() {
        // The key holds both the file and the time, so each trim start caches its own frame.
        return file + "@" + timeMs;
    }

    @Override
    public Object load() {
        VideoMetadataReader reader = new VideoMetadataReader();
        try {
            reader.setDataSource(file);
            // The reader takes microseconds: 1500 ms becomes 1,500,000.
            return reader.getFrameAtTime(timeMs * 1000);
        } finally {
            // Closed whether or not the frame was read.
            reader.close();
        }
    }
}
