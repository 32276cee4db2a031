package app.attachment;

import server.BusinessServer;

/** Sends usage events to the server's analytics log. */
public class WamRuntime {
    public final BusinessServer server;

    public WamRuntime(BusinessServer server) {
        this.server = server;
    }

    /**
     * Each call appends one text line, such as "name-change state=2 result=null".
     */
    public void logEvent(WamEvent event, Object extra, boolean immediate) {
        server.analyticsEvents.add("name-change state=" + event.state + " result=" + event.result);
    }
}
