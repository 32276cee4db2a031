package app.attachment;

/** Where the invite screens log their events. */
public class InviteAnalytics {
    public final AnalyticsLogger eventLogger;

    /**
     * The logger comes from the caller and is never replaced.
     */
    public InviteAnalytics(AnalyticsLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
