package app.attachment;

import android.app.Activity;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

/** Tells the owner that the server refused a change because of the catalog itself. */
public final class CatalogErrorHelper {
    public static void showCatalogError(Activity activity, CatalogManager catalogManager, UserJid owner) {
        // The wording depends on whether the owner has a catalog at all.
        int message = catalogManager.hasCatalog(owner) ? R.string.catalog_edit_product_catalog_error : R.string.catalog_edit_product_no_catalog;
        // The OK button has no listener, so it only closes the dialog.
        new DialogBuilder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
