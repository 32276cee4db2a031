package server;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server, which is outside this code: an in-memory store that answers
 * each request from what earlier requests, the start command or a test put there.
 */
public final class BusinessServer {
    /** Each business's catalog visibility, by business jid; a business without one has no catalog. */
    public final Map<String, Boolean> catalogVisible = new HashMap<>();

    public boolean getCatalogVisible(String businessJid) {
        return Boolean.TRUE.equals(catalogVisible.get(businessJid));
    }

    /** False when the server can't apply the change: the business has no catalog. */
    public boolean setCatalogVisible(String businessJid, boolean visible) {
        if (!catalogVisible.containsKey(businessJid)) {
            return false;
        }
        catalogVisible.put(businessJid, visible);
        return true;
    }
}
