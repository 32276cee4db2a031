package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaComposerFactory {
    public SpecFactory specFactory;
    public MediaBuilder mediaBuilder;
    public MediaJobFactory jobFactory;
    public java.util.concurrent.Executor executor;
    public static class SpecFactory {
        public ThumbnailSpec create(byte type, boolean highQuality) { throw new UnsupportedOperationException("skeleton"); }
    }
    public void track(MediaUploadJob job, MediaJobCallbacks callbacks) { throw new UnsupportedOperationException("skeleton"); }
}
