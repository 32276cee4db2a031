package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.attachment.CartItem;

/**
 * Stand-in for the app's own server, which is outside this code: an in-memory store that answers
 * each request from what earlier requests, the start command or a test put there.
 */
public final class BusinessServer {
    /** Each business's catalog, by business jid; a business without one has no catalog. */
    public final Map<String, Catalog> catalogs = new HashMap<>();
    /** The feature flags turned on for the app. */
    public final Set<Integer> enabledFlags = new HashSet<>();
    /** The signed-in customer's cart at each business, by business jid. */
    public final Map<String, List<CartItem>> carts = new HashMap<>();
    /** The usage events the app reported. */
    public final List<String> analyticsEvents = new ArrayList<>();

    public List<CartItem> getCart(String businessJid) {
        List<CartItem> cart = carts.get(businessJid);
        return cart == null ? new ArrayList<>() : new ArrayList<>(cart);
    }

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
