package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaJob {
    public static MediaJob create(ComposerOptions options, int a, MediaType type, android.net.Uri uri, ThumbnailSpec spec, boolean highQuality, boolean b, boolean c, Object d, boolean e) { throw new UnsupportedOperationException("skeleton"); }
}
