package com.lanvedor.biz.catalog.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.Business3.R;

import app.attachment.ContactCatalogListAdapter;
import app.attachment.ShopRequestQueue;

/** Another business's catalog (extra "jid"), as its customers see it. */
public class ContactCatalogListActivity extends app.attachment.CatalogBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectionAdapter = new ContactCatalogListAdapter(abProps, meManager, activityUtils, catalogManager, contactSource, contactNames,
                whatsAppLocale, supportGatingUtils, catalogCacheManager, verifiedNameManager, analytics, ownerJid, this, loadSession);
        collectionAdapter.onResume();
        list.setAdapter(collectionAdapter);
        loadResult.observe(this, value -> {
            hideProgress();
            int code = (Integer) value;
            if (code == ShopRequestQueue.LOAD_NO_CONNECTION || code == ShopRequestQueue.LOAD_SERVER_ERROR) {
                messageHelper.showMessage(R.string.catalog_something_went_wrong_error, Toast.LENGTH_LONG);
            } else if (code == ShopRequestQueue.LOAD_NO_CATALOG) {
                messageHelper.showMessage(R.string.catalog_error_no_products, Toast.LENGTH_LONG);
            }
            collectionAdapter.refresh();
        });
        loadCatalog();
    }
}
