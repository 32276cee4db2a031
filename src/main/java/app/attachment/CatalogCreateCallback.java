/*
 * Handles the result code of a catalog creation request on the catalog list screen, where zero
 * means success and any other value means failure. Both branches end by hiding progress and
 * clearing the activity's creating flag.
 */
package app.attachment;

import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.biz.product.view.activity.EditProductActivity;

public final class CatalogCreateCallback {
    public final BizCatalogListActivity activity;

    public CatalogCreateCallback(BizCatalogListActivity bizCatalogListActivity) {
        this.activity = bizCatalogListActivity;
    }

    public final void onCreateResult(final int n) {
        final BizCatalogListActivity activity = this.activity;
        // On success the created-task is posted to the UI handler rather than run inline. The
        // event and analytics are then logged, a toast confirms, and the product editor opens for
        // the owner.
        if (n == 0) {
            GlobalUi globalUi = activity.globalUi;
            CatalogCreatedTask catalogCreatedTask = new CatalogCreatedTask(activity);
            globalUi.handler.post(catalogCreatedTask);
            activity.catalogEvents.logEventToListeners(activity.meManager.getMyJid(), 9);
            activity.analytics.logEvent(14);
            activity.globalUi.showMessage(R.string.smb_settings_product_catalog_created, Toast.LENGTH_SHORT);
            EditProductActivity.start(activity.ownerJid, null, activity, 1);
        }
        else {
            activity.analytics.logError(15, n);
            // The failure dialog is skipped when the activity is reported invalid, but the error
            // is still logged and progress is still cleared below.
            if (!AlertHelper.isActivityInvalid(activity)) {
                final DialogBuilder dialogBuilder = new DialogBuilder(activity);
                dialogBuilder.setMessage(R.string.smb_settings_product_catalog_create_failed);
                dialogBuilder.setPositiveButton(R.string.ok, new CreateFailedOkListener(activity));
                dialogBuilder.create().show();
            }
        }
        activity.hideProgress();
        activity.creating = false;
    }
}
