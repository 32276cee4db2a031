package com.lanvedor.biz.product;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.appcompat.app.AlertDialog;

import com.Business3.R;
import com.lanvedor.ShareProductLinkActivity;
import com.lanvedor.biz.product.view.activity.BizProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.attachment.BusinessApplication;
import app.attachment.Product;
import app.attachment.ProductMessage;
import app.attachment.ProductReview;
import server.BusinessServer;
import server.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the owner's product screen under Robolectric against the BusinessServer the application
 * provides. Each test seeds that server before opening a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BizProductActivityTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    BusinessServer server;
    Product product;

    @Before
    public void setUp() {
        // Every test starts with a catalog holding one product, "p1", under the signed-in jid.
        // open() finds the product through its "jid" and "product_id" extras.
        server = ((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class);
        Catalog catalog = new Catalog();
        product = new Product("p1", "Handmade mug");
        catalog.products.add(product);
        server.catalogs.put(ME, catalog);
    }

    BizProductActivity open() {
        Intent intent = new Intent().putExtra("jid", ME).putExtra("product_id", "p1");
        return Robolectric.buildActivity(BizProductActivity.class, intent).setup().get();
    }

    void menu(BizProductActivity activity, int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        // Runs the tasks queued on the main looper, so dialogs and their results exist before the
        // next step looks at them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String status(BizProductActivity activity) {
        return activity.statusText.getText().toString();
    }

    @Test
    public void ownersProductDetail() {
        server.chats.put(ME, Collections.singletonList("15550200@s.business"));
        BizProductActivity activity = open();
        // A product with no hidden or review state has no status view yet.
        assertNull(activity.statusView);

        // Forward: pick the chat, the product message reaches it.
        menu(activity, R.id.menu_forward);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ProductMessage sent = (ProductMessage) server.messages.get(0);
        assertEquals("15550200@s.business", sent.toJid);
        assertEquals("p1", sent.productId);

        menu(activity, R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareProductLinkActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(ME, share.getStringExtra("jid"));

        // Hide, then unhide from the status's link.
        menu(activity, R.id.menu_hide_item);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(product.hidden);
        assertTrue(status(activity).startsWith(activity.getString(R.string.catalog_product_hidden)));
        Spanned text = (Spanned) activity.statusText.getText();
        // The first clickable span in the hidden status is the unhide link. It asks for
        // confirmation again before unhiding.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(activity.statusText);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(product.hidden);
        // 8 is View.GONE: once unhidden, the status is hidden again.
        assertEquals(8, activity.statusView.getVisibility());

        activity.onBackPressed();
        // Going back hands the viewed product id to the caller in the result intent.
        assertEquals("p1", shadowOf(activity).getResultIntent().getStringExtra("current_viewing_product_id"));

        menu(activity, R.id.menu_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(server.catalogs.get(ME).products.isEmpty());
    }

    @Test
    public void reviewStatesShowInTheCodesOrder() {
        server.enabledFlags.add(550);
        product.imageFailure = true;
        product.review = new ProductReview(ProductReview.REJECTED, true);
        BizProductActivity activity = open();
        // The product has both an image failure and a rejected review, yet the status holds the
        // image-failure text alone.
        assertEquals(activity.getString(R.string.catalog_product_image_processing_failure), status(activity));

        // Resubmitting the images puts the product under review.
        activity.resubmitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(status(activity).startsWith(activity.getString(R.string.catalog_product_reviewing)));

        product.review = new ProductReview(ProductReview.REJECTED, true);
        product.review.rejectionReason = "alcohol";
        // A new activity is opened so the changed review is read when the screen starts.
        activity = open();
        assertTrue(status(activity).startsWith("This item was rejected: alcohol isn't allowed. Learn more"));
        // The rejection shows in the status text, while the separate rejected banner stays GONE
        // (8).
        assertEquals(8, activity.rejectedBanner.getVisibility());

        // The appeal prompt sends the appeal; the appeal is then under review.
        Spanned text = (Spanned) activity.statusText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The appeal prompt is the last span, after "Learn more".
        links[links.length - 1].onClick(activity.statusText);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.catalog_product_appeal_reviewing), status(activity));
        // The server's copy of the product can no longer be appealed once the appeal is sent.
        assertFalse(server.catalogs.get(ME).products.get(0).review.canAppeal);
    }
}
