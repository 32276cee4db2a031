package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The catalogs loaded from the server, by business; one that is held exists on the server. */
public class CatalogCacheManager {
    /**
     * Keyed by the raw jid string, so different UserJid objects for one business share an entry.
     */
    public final Map<String, CatalogPageInfo> catalogs = new HashMap<>();

    public void storePage(UserJid jid, ShopPage page, boolean append) {
        CatalogPageInfo info = catalogs.get(jid.getRawString());
        // A non-append store, or the first store for a business, starts a fresh entry and drops
        // the products held before.
        if (info == null || !append) {
            info = new CatalogPageInfo();
            catalogs.put(jid.getRawString(), info);
        }
        // Products are appended in page order after those already held.
        info.products.addAll(page.products);
        // A page without collections keeps the ones already held; a page with them replaces them
        // with a copy.
        if (page.collections != null) {
            info.collections = new ArrayList<>(page.collections);
        }
        // hasMore follows only the latest page: a null next-page token ends paging.
        info.hasMore = page.nextPageToken != null;
    }

    /**
     * Afterwards isLoaded is false and the getters return 0, an empty list or null.
     */
    public void clearCatalog(UserJid jid) {
        catalogs.remove(jid.getRawString());
    }

    public boolean isLoaded(UserJid jid) {
        return catalogs.containsKey(jid.getRawString());
    }

    public boolean hasCatalog(UserJid jid) {
        return isLoaded(jid);
    }

    public CatalogPageInfo getPageInfo(UserJid jid) {
        return catalogs.get(jid.getRawString());
    }

    public int getCatalogProductCount(UserJid jid) {
        // An unloaded catalog gives 0, the same as an empty one.
        return isLoaded(jid) ? getPageInfo(jid).products.size() : 0;
    }

    public List<Product> getProducts(UserJid jid) {
        // Returns the held list itself, so later appends show through it.
        return isLoaded(jid) ? getPageInfo(jid).products : Collections.emptyList();
    }

    /** Null until the collections are loaded. */
    public List<ProductCollection> getCollections(UserJid jid) {
        return isLoaded(jid) ? getPageInfo(jid).collections : null;
    }

    /**
     * Returns the first collection with that id, or null when none is loaded or none matches.
     */
    public ProductCollection getCatalogCollection(UserJid jid, String collectionId) {
        List<ProductCollection> collections = getCollections(jid);
        if (collections != null) {
            for (ProductCollection collection : collections) {
                if (collection.id.equals(collectionId)) {
                    return collection;
                }
            }
        }
        return null;
    }
}
