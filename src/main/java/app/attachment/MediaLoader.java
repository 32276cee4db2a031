package app.attachment;

import server.BusinessServer;

/** The app's analytics runtime: events go to the server's log. */
public class MediaLoader {
    public final BusinessServer server;
    public PrefsStore prefs; // SKELETON

    public MediaLoader(BusinessServer server) {
        this.server = server;
    }

    public void sendMetrics(Object event, Object sampling, boolean urgent) {
        server.metrics.add(event);
    }

    public void sendStarRequest(Object event, Object sampling, boolean urgent) {
        server.metrics.add(event);
    }
}
