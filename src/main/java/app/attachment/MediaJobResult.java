package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaJobResult {
    public MediaType mediaType;
    public String path;
    public ThumbnailSpec thumbnailSpec;
    public boolean highQuality;
    public java.io.File getDirectory() { throw new UnsupportedOperationException("skeleton"); }
}
