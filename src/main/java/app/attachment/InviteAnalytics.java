package app.attachment;

/** Where the invite screens log their events. */
public class InviteAnalytics {
    public final AnalyticsLogger2 eventLogger;

    public InviteAnalytics(AnalyticsLogger2 eventLogger) {
        this.eventLogger = eventLogger;
    }
}
