package app.attachment;

/** How an incoming video streams: the message and the quality asked for. */
public class StreamingParams {
    public final VideoMessage message;

    /**
     * Of these arguments, only the message is kept.
     */
    public StreamingParams(MetricsSender metricsSender, DeepLinkHelper quality, VideoMessage message, Object session, int origin, int minBuffer, int maxBuffer) {
        this.message = message;
    }
}
