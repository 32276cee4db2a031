package com.lanvedor.biz.catalog;

import android.content.Context;
import android.widget.FrameLayout;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

import app.attachment.BusinessApplication;
import app.attachment.BusinessProfileHelper;
import app.attachment.CatalogMediaCardPresenter;
import app.attachment.MetricsSender;
import app.attachment.Navigator;
import app.attachment.Product;
import app.attachment.ProductCollection;
import app.attachment.ProductItem;
import app.attachment.ShopManager;
import app.attachment.ShopObservers;
import app.attachment.ShopsTosUpdater;

/** The catalog card on a business's profile: the catalog's collections (or products), fetched from the server. */
public class CatalogMediaCard extends FrameLayout {
    public final UserJid jid;
    public final CatalogCardView catalogView;
    public final CatalogMediaCardPresenter presenter;
    /** The product count last shown; -1 before any. */
    public int productCount = -1;

    public CatalogMediaCard(Context context, UserJid jid) {
        super(context);
        this.jid = jid;
        catalogView = new CatalogCardView(context);
        addView(catalogView);
        BusinessApplication app = (BusinessApplication) context.getApplicationContext();
        presenter = new CatalogMediaCardPresenter(this, app.get(MetricsSender.class), app.get(Navigator.class), app.get(ShopManager.class),
                app.get(ShopObservers.class), app.get(ShopsTosUpdater.class), app.get(BusinessProfileHelper.class));
    }

    /** Shows the card for the business, once the host has set the presenter's cachedState. */
    public void bind() {
        presenter.onStart();
        if (presenter.shouldHideCard()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        presenter.bindCard(jid);
        presenter.fetchCatalog(jid, getResources().getDimensionPixelSize(R.dimen.catalog_card_thumb_size));
    }

    /** The catalog is in the cache: its collections, else its products, else the no-products text. */
    public void showCatalog() {
        presenter.updateCollections(jid);
        List<ProductCollection> collections = presenter.shopManager.catalogCacheManager.getCollections(jid);
        if (collections == null || collections.isEmpty()) {
            List<ProductItem> items = new ArrayList<>();
            for (Product product : presenter.shopManager.catalogCacheManager.getProducts(jid)) {
                items.add(presenter.createProductItem(jid, product));
            }
            if (items.isEmpty()) {
                setError(R.string.catalog_error_no_products);
            } else {
                catalogView.setCollections(items, 5);
            }
        }
    }

    public List<ProductItem> buildCollectionItems(UserJid jid, String description, List<ProductCollection> collections) {
        List<ProductItem> items = new ArrayList<>();
        for (ProductCollection collection : collections) {
            items.add(() -> collection.name);
        }
        setContentDescription(description);
        return items;
    }

    public void setError(int resId) {
        catalogView.setState(CatalogCardView.STATE_ERROR, getContext().getString(resId));
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.onDetach();
        super.onDetachedFromWindow();
    }
}
