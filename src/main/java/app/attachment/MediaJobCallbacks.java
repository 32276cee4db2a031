package app.attachment;

/** What a media job reports to: the thread its work runs on, its progress, and the analytics reporter. */
public class MediaJobCallbacks {
    /**
     * Each callbacks object has its own executor and progress, so jobs never share progress.
     */
    public final MediaJobExecutor executor = new MediaJobExecutor();
    public final MediaJobProgress progress = new MediaJobProgress();
    public final TranscodeProgressReporter reporter;

    public MediaJobCallbacks(TranscodeProgressReporter reporter) {
        this.reporter = reporter;
    }
}
