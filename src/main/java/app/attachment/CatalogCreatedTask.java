package app.attachment;

import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;

/** Once the catalog is created, the list loads it again. */
public class CatalogCreatedTask implements Runnable {
    public final BizCatalogListActivity activity;

    public CatalogCreatedTask(BizCatalogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A full reload, so the list reflects the server's copy of the new catalog.
        activity.loadCatalog();
    }
}
