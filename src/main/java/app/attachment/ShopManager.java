package app.attachment;

/** The catalogs shown on business profiles: the cache, the request sender and the cards to tell. */
public class ShopManager {
    public final ProductConfig productConfig;
    public final ShopObservers listeners;
    public final ShopRequestQueue requestQueue;
    public boolean isRequesting;

    public ShopManager(ProductConfig productConfig, ShopObservers listeners, ShopRequestQueue requestQueue) {
        this.productConfig = productConfig;
        this.listeners = listeners;
        this.requestQueue = requestQueue;
    }
}
