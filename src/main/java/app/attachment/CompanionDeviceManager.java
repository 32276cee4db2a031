package app.attachment;

import server.BusinessServer;

/** This device's session with the app's server, through which reports go. */
public class CompanionDeviceManager {
    public final BusinessServer server;
    public final ExecutorProvider dispatcher;

    public CompanionDeviceManager(BusinessServer server, ExecutorProvider dispatcher) {
        this.server = server;
        this.dispatcher = dispatcher;
    }

    /**
     * Returns this same instance; the session is the manager itself, not a new object.
     */
    public CompanionDeviceManager getReportSession() {
        return this;
    }
}
