package app.attachment;

import server.BusinessServer;

/** The limits the server sets for the app; 0 is no limit. */
public class ServerConfig {
    public final BusinessServer server;

    public ServerConfig(BusinessServer server) {
        this.server = server;
    }

    /**
     * Nothing is cached here; each call goes to the server.
     */
    public int getLimit(String key) {
        return server.getLimit(key);
    }

    /** The most members a group may have, the creator included. */
    public int getDefaultLimit() {
        return server.getLimit(ExperimentConfig.GROUP_SIZE_LIMIT);
    }
}
