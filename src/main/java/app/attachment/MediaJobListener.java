package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaJobListener {
    public MediaJobListener(MediaUploadJob job, String path, TranscodeProgressReporter reporter, MediaJobExecutor executor, Object a, MediaJobProgress progress, java.io.File file, ThumbnailSpec spec, boolean b, boolean highQuality) { }
}
