package app.attachment;

import java.io.File;

/** What a media job makes: its kind, the source file's path, the output's limits and quality. */
public class MediaJobResult {
    public final MediaType mediaType;
    public final String path;
    public final ThumbnailSpec thumbnailSpec;
    public final boolean highQuality;

    public MediaJobResult(MediaType mediaType, String path, ThumbnailSpec thumbnailSpec, boolean highQuality) {
        this.mediaType = mediaType;
        this.path = path;
        this.thumbnailSpec = thumbnailSpec;
        this.highQuality = highQuality;
    }

    /** Prepared media go to the app's cache. */
    public File getDirectory() {
        // Under the cache, so the system may delete these files when space runs low. The folder is
        // not created here.
        return new File(AppContextHolder.instance.application.getCacheDir(), "media");
    }
}
