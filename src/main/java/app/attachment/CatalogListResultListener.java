/*
 * Handles a numeric status for the catalog list. Progress is always hidden and the adapter always
 * refreshed, and values 0 and 1 also show a generic error, so any other value refreshes without a
 * message.
 */
package app.attachment;

import com.Business3.R;
import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;

public final class CatalogListResultListener implements Callback {
    public final BizCatalogListActivity activity;

    public CatalogListResultListener(BizCatalogListActivity bizCatalogListActivity) {
        this.activity = bizCatalogListActivity;
    }

    @Override
    public final void onValueChanged(Object obj) {
        BizCatalogListActivity bizCatalogListActivity = this.activity;
        int intValue = ((Number)obj).intValue();
        bizCatalogListActivity.hideProgress();
        if (intValue == 1 || intValue == 0) {
            bizCatalogListActivity.showError(R.string.catalog_something_went_wrong_error);
        }
        CatalogListAdapter catalogAdapter = bizCatalogListActivity.catalogAdapter;
        catalogAdapter.refresh();
    }
}
