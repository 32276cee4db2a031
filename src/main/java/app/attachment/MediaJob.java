package app.attachment;

import android.net.Uri;

/** One picked item to prepare for sending: its edit-keyed uri and what its output is. */
public class MediaJob {
    public final ComposerOptions options;
    public final Uri uri;
    public final MediaJobResult result;

    public MediaJob(ComposerOptions options, Uri uri, MediaJobResult result) {
        this.options = options;
        this.uri = uri;
        this.result = result;
    }

    /** The composer passes origin 0 and the flags after the quality, which nothing here reads. */
    public static MediaJob create(ComposerOptions options, int origin, MediaType type, Uri uri, ThumbnailSpec spec, boolean highQuality, boolean a, boolean b, Object extra, boolean c) {
        // The path comes from uri.getPath(), which is null for an opaque uri.
        return new MediaJob(options, uri, new MediaJobResult(type, uri.getPath(), spec, highQuality));
    }
}
