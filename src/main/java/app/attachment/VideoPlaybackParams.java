package app.attachment;

/** How a video file of a message plays: its length and size, and whether this device sent it (origin 3) or received it (1). */
public class VideoPlaybackParams {
    /**
     * Whole seconds; the player holder multiplies by 1000 to get milliseconds.
     */
    public final long durationSeconds;

    public VideoPlaybackParams(Clock clock, MetricsSender metricsSender, long durationSeconds, int origin, long fileTime, int minBuffer, int maxBuffer, long sizeBytes) {
        this.durationSeconds = durationSeconds;
    }
}
