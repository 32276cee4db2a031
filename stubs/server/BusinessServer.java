package server;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server, which is outside this code: an in-memory store that answers
 * each request from what earlier requests, the start command or a test put there.
 */
public final class BusinessServer {
    /** Each business's catalog, by business jid; a business without one has no catalog. */
    public final Map<String, Catalog> catalogs = new HashMap<>();

    public boolean getCatalogVisible(String businessJid) {
        Catalog catalog = catalogs.get(businessJid);
        return catalog != null && catalog.visible;
    }

    /** False when the server can't apply the change: the business has no catalog. */
    public boolean setCatalogVisible(String businessJid, boolean visible) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return false;
        }
        catalog.visible = visible;
        return true;
    }
}
