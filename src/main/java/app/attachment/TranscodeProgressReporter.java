package app.attachment;

/** Where a transcode job's progress would be reported: the analytics runtime. */
public class TranscodeProgressReporter {
    public final MediaLoader runtime;

    public TranscodeProgressReporter(MediaLoader runtime) {
        this.runtime = runtime;
    }
}
