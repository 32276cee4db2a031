package com.lanvedor.biz.product;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.Business3.R;
import com.lanvedor.biz.product.view.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.attachment.BusinessApplication;
import app.attachment.Product;
import server.BusinessServer;
import server.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reports another business's product from ProductDetailActivity. The report is checked as the
 * string the server records: "jid, productId, reason".
 */
@RunWith(RobolectricTestRunner.class)
public class ReportReasonClickListenerTest {
    @Test
    public void reportingAProduct() {
        BusinessServer server = ((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class);
        Catalog catalog = new Catalog();
        catalog.products.add(new Product("p7", "Scented candle"));
        server.catalogs.put("15550300@s.business", catalog);
        Intent intent = new Intent().putExtra("jid", "15550300@s.business").putExtra("product_id", "p7");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_report));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing Report with no reason chosen shows a toast and keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.catalog_product_report_select_reason_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // List position 1 is the "scam" reason.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15550300@s.business, p7, scam", server.productReports.get(0));
        // The dialog closes only once a report has been sent.
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.catalog_product_report_sent), ShadowToast.getTextOfLatestToast());
    }
}
