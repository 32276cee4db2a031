package app.attachment;

import server.BusinessServer;

/** The app's analytics runtime: events go to the server's log. */
public class MetricsSender {
    public final BusinessServer server;
    public final PrefsStore prefs;

    public MetricsSender(BusinessServer server, PrefsStore prefs) {
        this.server = server;
        this.prefs = prefs;
    }

    public void sendMetrics(Object event, Object sampling, boolean urgent) {
        // sampling and urgent are ignored. Every event is appended to the server's list.
        server.metrics.add(event);
    }

    public void sendStarRequest(Object event, Object sampling, boolean urgent) {
        // This takes the same path as sendMetrics. Its arguments beyond event are ignored.
        server.metrics.add(event);
    }
}
