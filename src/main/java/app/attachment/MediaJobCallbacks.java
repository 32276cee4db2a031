package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MediaJobCallbacks {
    public MediaJobExecutor executor;
    public MediaJobProgress progress;
    public TranscodeProgressReporter reporter;
    public MediaJobCallbacks(TranscodeProgressReporter reporter) { }
}
