package com.lanvedor.biz.catalog.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lanvedor.biz.product.view.activity.EditProductActivity;

import app.attachment.AnalyticsLogger;
import app.attachment.BusinessApplication;
import app.attachment.CatalogBaseActivity;
import app.attachment.CatalogCreateCallback;
import app.attachment.CatalogListAdapter;
import app.attachment.CatalogListResultListener;
import app.attachment.CatalogUpsellBannerHelper;
import app.attachment.CollectionChangeListener;
import app.attachment.GlobalUi;
import app.attachment.Product;
import app.attachment.ProductSelectedListener;

/** The business's own catalog: its home among these screens. */
public class BizCatalogListActivity extends CatalogBaseActivity implements ProductSelectedListener {
    public GlobalUi globalUi;
    public AnalyticsLogger catalogEvents;
    public CatalogListAdapter catalogAdapter;
    public boolean creating;
    public boolean fixedRowsAdded;
    public final CollectionChangeListener collectionChangeListener = new CollectionChangeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upsellEnabled = true;
        CatalogUpsellBannerHelper bannerHelper = new CatalogUpsellBannerHelper(this, ownerJid);
        ((BusinessApplication) getApplication()).inject(bannerHelper);
        catalogAdapter = new CatalogListAdapter(abProps, globalUi, meManager, activityUtils, catalogManager, systemServices, whatsAppLocale,
                supportGatingUtils, catalogCacheManager, analytics, ownerJid, null, loadSession, this, bannerHelper);
        collectionAdapter = catalogAdapter;
        list.setAdapter(catalogAdapter);
        // The fixed rows (the banner asks whether a catalog exists) once the first load has answered.
        loadResult.observe(this, value -> {
            if (!fixedRowsAdded) {
                fixedRowsAdded = true;
                catalogAdapter.onResume();
            }
        });
        loadResult.observe(this, new CatalogListResultListener(this));
        collectionManager.register(collectionChangeListener);
        loadCatalog();
    }

    @Override
    protected void onDestroy() {
        collectionManager.unregister(collectionChangeListener);
        super.onDestroy();
    }

    public void showError(int resId) {
        globalUi.showMessage(resId, Toast.LENGTH_LONG);
    }

    /** The "add new item" row: the product editor, once the business has a catalog. */
    public void onAddItem() {
        if (catalogManager.hasCatalog(ownerJid)) {
            EditProductActivity.start(ownerJid, null, this, 1);
        } else if (!creating) {
            creating = true;
            showProgress();
            catalogManager.createCatalog(ownerJid, new CatalogCreateCallback(this));
        }
    }

    @Override
    public void onProductSelected(Product product) {
        EditProductActivity.start(ownerJid, product.id, this, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadCatalog();
        }
    }
}
