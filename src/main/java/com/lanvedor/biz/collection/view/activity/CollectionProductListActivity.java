package com.lanvedor.biz.collection.view.activity;

import android.os.Bundle;

import com.lanvedor.biz.product.view.activity.EditProductActivity;

import app.attachment.CatalogBaseActivity;
import app.attachment.CollectionProductsAdapter;
import app.attachment.CollectionProductsSimpleAdapter;
import app.attachment.GlobalUi;
import app.attachment.Product;
import app.attachment.ProductSelectedListener;

/** One collection's products (extras "jid", "collection_id", "collection_name"): all for the owner, available ones for customers. */
public class CollectionProductListActivity extends CatalogBaseActivity implements ProductSelectedListener {
    public GlobalUi globalUi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("collection_name"));
        String collectionId = getIntent().getStringExtra("collection_id");
        loadResult.observe(this, value -> {
            hideProgress();
            list.setAdapter(meManager.isMeJid(ownerJid)
                    ? new CollectionProductsAdapter(abProps, ownerJid, collectionId, globalUi, meManager, activityUtils, catalogManager,
                            contactSource, systemServices, contactNames, whatsAppLocale, verifiedNameManager, analytics, loadSession, this)
                    : new CollectionProductsSimpleAdapter(ownerJid, collectionId, globalUi, meManager, activityUtils, catalogManager,
                            contactSource, contactNames, whatsAppLocale, verifiedNameManager, analytics, loadSession));
        });
        loadCatalog();
    }

    @Override
    public void onProductSelected(Product product) {
        EditProductActivity.start(ownerJid, product.id, this, 2);
    }
}
