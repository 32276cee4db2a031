package app.attachment;

import java.io.File;

/** An image job's output and how it went: the written file completes the job's future, a failure fails it. */
public class MediaJobListener {
    public final MediaUploadJob job;
    public final MediaJobExecutor executor;
    public final MediaJobProgress progress;
    public final File file;
    public final ThumbnailSpec spec;

    /** The composer passes the source path, reporter, flags and quality that the job already holds. */
    public MediaJobListener(MediaUploadJob job, String path, TranscodeProgressReporter reporter, MediaJobExecutor executor, Object extra, MediaJobProgress progress, File file, ThumbnailSpec spec, boolean b, boolean highQuality) {
        this.job = job;
        this.executor = executor;
        this.progress = progress;
        this.file = file;
        this.spec = spec;
    }

    public void onWritten() {
        // Progress is set to 100 before the future completes, so anyone woken by the future sees
        // the job as done.
        progress.percent = 100;
        job.logger.log("written " + file);
        job.future.set(file);
    }

    public void onFailed(Exception e) {
        job.logger.log("failed " + e);
        // Whoever waits on the future gets this exception.
        job.future.setException(e);
    }
}
