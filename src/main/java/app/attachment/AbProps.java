package app.attachment;

import server.BusinessServer;

/** The feature flags the app's server turns on for this account, by number. */
public class AbProps {
    public final BusinessServer server;

    public AbProps(BusinessServer server) {
        this.server = server;
    }

    /**
     * True only when the server lists this flag number for the account.
     */
    public boolean isEnabled(int flag) {
        return server.enabledFlags.contains(flag);
    }
}
