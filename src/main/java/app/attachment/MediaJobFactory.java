package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaJobFactory {
    public MediaLoader mediaLoader;
    public java.util.Map<MediaType, Processor> processors;
    public interface Processor { void process(MediaUploadJob job, MediaJobListener listener); }
    public java.io.File createFile(java.io.File directory, String name) { throw new UnsupportedOperationException("skeleton"); }
}
