package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.attachment.Product;
import app.attachment.ProductCollection;

/**
 * Stand-in for the app's own server, which is outside this code: an in-memory store that answers
 * each request from what earlier requests, the start command or a test put there.
 */
public final class BusinessServer {
    /** Each business's catalog, by business jid; a business without one has no catalog. */
    public final Map<String, Catalog> catalogs = new HashMap<>();
    /** The feature flags turned on for the app. */
    public final Set<Integer> enabledFlags = new HashSet<>();
    /** The usage events the app reported. */
    public final List<String> analyticsEvents = new ArrayList<>();
    /** The businesses that may advertise through the LWI module. */
    public final Set<String> lwiEligible = new HashSet<>();
    public int nextCollectionId = 1;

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

    /** Up to limit of the business's products from start; null when it has no catalog. */
    public List<Product> getProducts(String businessJid, int start, int limit) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return null;
        }
        return new ArrayList<>(catalog.products.subList(Math.min(start, catalog.products.size()), Math.min(start + limit, catalog.products.size())));
    }

    /** Copies of the business's collections; null when it has no catalog. */
    public List<ProductCollection> getCollections(String businessJid) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return null;
        }
        List<ProductCollection> copies = new ArrayList<>();
        for (ProductCollection collection : catalog.collections) {
            copies.add(copy(collection));
        }
        return copies;
    }

    /** 0 when created; 409 when the business already has a catalog. */
    public int createCatalog(String businessJid) {
        if (catalogs.containsKey(businessJid)) {
            return 409;
        }
        catalogs.put(businessJid, new Catalog());
        return 0;
    }

    /** The new collection of the given products, or null when the business has no catalog. */
    public ProductCollection createCollection(String businessJid, String name, List<String> productIds) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return null;
        }
        ProductCollection collection = new ProductCollection("collection_" + nextCollectionId++, name);
        for (Product product : catalog.products) {
            if (productIds.contains(product.id)) {
                collection.products.add(product);
            }
        }
        catalog.collections.add(collection);
        return copy(collection);
    }

    /** The renamed collection, or null when there is no such collection. */
    public ProductCollection renameCollection(String businessJid, String collectionId, String name) {
        ProductCollection collection = findCollection(businessJid, collectionId);
        if (collection == null) {
            return null;
        }
        collection.name = name;
        return copy(collection);
    }

    /** False when the business has no catalog. */
    public boolean deleteCollections(String businessJid, List<String> collectionIds) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog == null) {
            return false;
        }
        catalog.collections.removeIf(collection -> collectionIds.contains(collection.id));
        return true;
    }

    ProductCollection findCollection(String businessJid, String collectionId) {
        Catalog catalog = catalogs.get(businessJid);
        if (catalog != null) {
            for (ProductCollection collection : catalog.collections) {
                if (collection.id.equals(collectionId)) {
                    return collection;
                }
            }
        }
        return null;
    }

    static ProductCollection copy(ProductCollection collection) {
        ProductCollection copy = new ProductCollection(collection.id, collection.name);
        copy.products.addAll(collection.products);
        copy.meta.state = collection.meta.state;
        return copy;
    }
}
