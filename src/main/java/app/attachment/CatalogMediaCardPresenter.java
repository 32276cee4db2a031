/*
 * Drives a business catalog card by fetching catalog data through ShopManager and pushing
 * branding, state and collection rows into the card's catalog view. The presenter registers with
 * the shop observers when built and unregisters in onDetach. A fetch either replays cached data to
 * listeners or sends one request, and its ShopRequestCallback clears the in-flight flag. The
 * product count stored on the card decides whether collections are rebuilt.
 */
package app.attachment;

import android.graphics.drawable.Drawable;

import com.Business3.R;
import com.lanvedor.biz.catalog.CatalogMediaCard;
import com.lanvedor.jid.UserJid;

import java.util.List;

public class CatalogMediaCardPresenter implements CatalogCardCallbacks {
    public final BusinessProfileHelper businessProfileHelper;
    public CatalogState cachedState;
    public final CatalogMediaCard catalogMediaCard;
    /**
     * Set after the first onStart, so state 6 is applied once per presenter instance.
     */
    public boolean impressionLogged;
    public final Navigator linkLauncher;
    public final ShopManager shopManager;
    public final ShopObservers shopObservers;
    public final ShopsTosUpdater shopsTosUpdater;
    public final MetricsSender wamRuntime;

    public CatalogMediaCardPresenter(CatalogMediaCard catalogMediaCard, MetricsSender runtime, Navigator linkLauncher, ShopManager shopManager, ShopObservers shopObservers, ShopsTosUpdater shopsTosUpdater, BusinessProfileHelper businessProfileHelper) {
        this.wamRuntime = runtime;
        this.linkLauncher = linkLauncher;
        this.shopManager = shopManager;
        this.shopObservers = shopObservers;
        this.catalogMediaCard = catalogMediaCard;
        this.shopsTosUpdater = shopsTosUpdater;
        this.businessProfileHelper = businessProfileHelper;
        // From here on the presenter receives catalog notifications, including errors routed by
        // ShopRequestCallback; onDetach must run to remove it.
        this.shopObservers.register(this);
    }

    public void applyBrandingDrawable ( ) {
        Drawable brandingDrawable = DrawableLoader.load(catalogMediaCard.getResources(), R.drawable.ic_shops_logo, null);
        this.catalogMediaCard.catalogView.setCatalogBrandingDrawable(brandingDrawable);
    }

    @Override
    public void onStart ( ) {
        if (!this.impressionLogged) {
            this.catalogMediaCard.catalogView.setState(6, null);
            this.impressionLogged = true;
        }
    }

    @Override
    public void onDetach ( ) {
        this.shopObservers.unregister(this);
    }

    @Override
    public void fetchCatalog ( UserJid jid , int thumbSize ) {
        ShopManager shopManager = this.shopManager;
        // A cached catalog is replayed synchronously through the listener registry instead of
        // going to the network.
        if (shopManager.catalogCacheManager.isLoaded(jid)) {
            shopManager.listeners.notifyCatalogChanged(jid);
        } else if (!shopManager.isRequesting) {
            // only one catalog request may be in flight at a time
            shopManager.isRequesting = true;
            // ShopRequestCallback clears this flag in both onSuccess and onError; while it stays
            // set, calls for any jid send nothing.
            ShopRequestQueue requestQueue = shopManager.requestQueue;
            // The same thumbSize is passed for width and height, and the callback is bound to this
            // jid so the result is stored and reported for it.
            requestQueue.send(new ShopRequest(jid, null, 6, thumbSize, thumbSize, null, Boolean.TRUE), new ShopRequestCallback(shopManager, jid));
        }
    }

    @Override
    public int getCatalogProductCount (UserJid jid) {
        return this.shopManager.catalogCacheManager.getCatalogProductCount(jid);
    }

    @Override
    public ProductItem createProductItem (UserJid jid ,Product product) {
        return new CatalogProductItem(this, product);
    }

    @Override
    public boolean hasCatalog (UserJid jid) {
        return this.shopManager.catalogCacheManager.hasCatalog(jid);
    }

    @Override
    public void bindCard (UserJid jid) {
        this.catalogMediaCard.catalogView.setSeeMoreClickListener(new SeeMoreListener(this));
        applyBrandingDrawable();
    }

    @Override
    public void updateCollections (UserJid jid) {
        List collections = this.shopManager.catalogCacheManager.getCollections(jid);
        if (collections != null && !collections.isEmpty()) {
            CatalogMediaCard catalogMediaCard = this.catalogMediaCard;
            int catalogProductCount = catalogMediaCard.presenter.getCatalogProductCount(catalogMediaCard.jid);
            // Collections are rebuilt only when the cache count differs from the count recorded on
            // the card. For example, stored 12 and cached 12 leaves the view untouched, while
            // cached 13 rebuilds it and records 13.
            if (catalogProductCount != catalogMediaCard.productCount) {
                List collectionItems = catalogMediaCard.buildCollectionItems(jid, catalogMediaCard.getContext().getString(R.string.business_product_catalog_image_description), collections);
                catalogMediaCard.catalogView.setCollections(collectionItems, 5);
                catalogMediaCard.productCount = catalogProductCount;
            }
        }
    }

    @Override
    public boolean shouldHideCard() {
        // The card is hidden when the profile helper is disabled, or when it judges cachedState
        // ineligible.
        return !this.businessProfileHelper.isEnabled() || !this.businessProfileHelper.isEligible(this.cachedState);
    }
}
