package app.attachment;

/** The catalogs shown on business profiles: the cache, the request sender and the cards to tell. */
public class ShopManager {
    /**
     * Takes its catalog cache, card registry and request queue from the caller; none is created
     * here.
     */
    public final CatalogCacheManager catalogCacheManager;
    public final ShopObservers listeners;
    public final ShopRequestQueue requestQueue;
    public boolean isRequesting;

    public ShopManager(CatalogCacheManager catalogCacheManager, ShopObservers listeners, ShopRequestQueue requestQueue) {
        this.catalogCacheManager = catalogCacheManager;
        this.listeners = listeners;
        this.requestQueue = requestQueue;
    }
}
