package app.attachment;

import com.lanvedor.jid.UserJid;

/** The LWI module's usage events, sent to the analytics log. */
public class LwiAnalytics {
    public final AnalyticsLogger analyticsLogger;

    public LwiAnalytics(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * Click events carry no count and no jid.
     */
    public void logClick(int entryPoint) {
        analyticsLogger.recordEvent(entryPoint, "lwi_click");
    }

    public void logEventWithCount(int entryPoint, int event) {
        analyticsLogger.recordEvent(entryPoint, "lwi", event);
    }

    /**
     * Logs the jid as its raw string.
     */
    public void logEventWithJid(int entryPoint, UserJid jid) {
        analyticsLogger.recordEvent(entryPoint, "lwi", jid.getRawString());
    }
}
