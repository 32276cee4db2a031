/*
 * Receives the outcome of one catalog request for a single jid on behalf of ShopManager. Either
 * outcome clears the manager's in-flight flag, so fetchCatalog can send again. Success caches the
 * first page and notifies listeners. Failure may clear the cache and sets an error on each
 * matching card whose catalog is not loaded.
 */
package app.attachment;

import com.Business3.R;
import com.lanvedor.biz.catalog.CatalogMediaCard;
import com.lanvedor.jid.UserJid;

import java.util.Iterator;

public class ShopRequestCallback implements ShopRequestListener {
    public final UserJid jid;
    public final ShopManager shopManager;

    public ShopRequestCallback(ShopManager shopManager, UserJid jid) {
        this.shopManager = shopManager;
        this.jid = jid;
    }

    @Override
    public void onSuccess(ShopRequest shopRequest, ShopPage shopPage) {
        this.shopManager.isRequesting = false;
        // Only a response to a request without a page token is stored and announced; later pages
        // are ignored here.
        if (shopRequest.pageToken == null) {
            ShopManager shopManager2 = this.shopManager;
            CatalogCacheManager catalogCacheManager = shopManager2.catalogCacheManager;
            UserJid userJid = this.jid;
            catalogCacheManager.storePage(userJid, shopPage, false);
            shopManager2.listeners.notifyCatalogChanged(userJid);
        }
    }

    @Override
    public void onError(ShopRequest shopRequest, int errorCode) {
        ShopManager shopManager2 = this.shopManager;
        shopManager2.isRequesting = false;
        // Codes 406 and 404 drop any cached catalog for the jid before cards are updated.
        if (errorCode == 406 || errorCode == 404) {
            shopManager2.catalogCacheManager.clearCatalog(this.jid);
        }
        ListenerRegistry listenerRegistry = shopManager2.listeners;
        UserJid userJid = this.jid;
        ThreadUtils.checkMainThread();

        Iterator iterator = listenerRegistry.listeners.iterator();
        while (true) {
            ListenerIterator listenerIterator = (ListenerIterator) iterator;
            if (!listenerIterator.hasNext()) {
                return;
            }
            // Every registered listener is cast to CatalogMediaCardPresenter, so any other
            // listener type throws ClassCastException.
            CatalogMediaCardPresenter catalogMediaCardPresenter = (CatalogMediaCardPresenter) listenerIterator.next();
            CatalogMediaCard catalogMediaCard = catalogMediaCardPresenter.catalogMediaCard;

            if (ContactUtils.isSameContact(catalogMediaCard.jid, userJid)) {
                ShopManager presenterShopManager = catalogMediaCardPresenter.shopManager;
                UserJid cardJid = catalogMediaCard.jid;
                if (!presenterShopManager.catalogCacheManager.isLoaded(cardJid)) {
                    // For an unloaded matching card, -1 gives the retrieving-products error, 404
                    // the no-products error, and anything else, including 406, the server error.
                    if (errorCode != -1) {
                        if (errorCode != 404) {
                            catalogMediaCard.setError((int) R.string.catalog_server_error_retrieving_products);
                        } else {
                            catalogMediaCard.setError((int) R.string.catalog_error_no_products);
                        }
                    } else {
                        catalogMediaCard.setError((int) R.string.catalog_error_retrieving_products);
                    }
                }
            }
        }
    }
}
