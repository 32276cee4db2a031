package app.attachment;

/** Where a transcode job's progress would be reported: the analytics runtime. */
public class TranscodeProgressReporter {
    /**
     * Held as given; this class sends nothing itself.
     */
    public final MetricsSender runtime;

    public TranscodeProgressReporter(MetricsSender runtime) {
        this.runtime = runtime;
    }
}
