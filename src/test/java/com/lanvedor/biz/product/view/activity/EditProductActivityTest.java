package com.lanvedor.biz.product.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.attachment.BusinessApplication;
import app.attachment.ProductImageViewHolder;
import app.attachment.Product;
import server.BusinessServer;
import server.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edits products in the signed-in catalog. Each test builds its products with product() before
 * opening the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProductActivityTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    BusinessServer server;
    Catalog catalog = new Catalog();

    @Before
    public void setUp() {
        server = ((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class);
        server.catalogs.put(ME, catalog);
    }

    /**
     * Uploads `images` one-byte payloads, each different by index, and adds the product to the
     * catalog registered in setUp. The product must exist before open(), which reads it at start.
     */
    Product product(String id, int images) {
        Product product = new Product(id, "Mug");
        for (int i = 0; i < images; i++) {
            product.images.add(server.uploadMedia(new byte[]{(byte) i}));
        }
        catalog.products.add(product);
        return product;
    }

    EditProductActivity open(String productId) {
        Intent intent = new Intent().putExtra("jid", ME).putExtra("product_id", productId);
        EditProductActivity activity = Robolectric.buildActivity(EditProductActivity.class, intent).setup().get();
        // The extra idle lets the image fragment fill its strip.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    ProductImageViewHolder slot(RecyclerView strip, int position) {
        // Scrolls first, because findViewHolderForAdapterPosition returns null for a position that
        // is not laid out.
        strip.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (ProductImageViewHolder) strip.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void editingAProductsImages() {
        product("p1", 3);
        EditProductActivity activity = open("p1");
        RecyclerView strip = (RecyclerView) activity.imageFragment.getView();

        // Three images plus one add slot gives 4.
        assertEquals(4, strip.getAdapter().getItemCount());
        ProductImageViewHolder first = slot(strip, 0);
        assertEquals(activity.getString(R.string.catalog_edit_image), first.thumbnailButton.getContentDescription());
        ProductImageViewHolder add = slot(strip, 3);
        assertEquals(View.VISIBLE, add.addImagesText.getVisibility());
        assertEquals(activity.getString(R.string.catalog_add_image), add.thumbnailButton.getContentDescription());

        add.thumbnailButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/7")));
        // One picked image gives 4 images plus the add slot, so 5.
        assertEquals(5, strip.getAdapter().getItemCount());

        // Ten images leave no add slot.
        product("p10", 10);
        // At ten images the strip holds only the images, with no add slot.
        assertEquals(10, ((RecyclerView) open("p10").imageFragment.getView()).getAdapter().getItemCount());
    }

    @Test
    public void savingAProduct() {
        product("p1", 1);
        EditProductActivity activity = open("p1");
        activity.nameInput.setText("Blue mug");
        activity.priceInput.setText("9.99");

        // Saving writes into the product the catalog holds, keeps its single image, then finishes
        // with RESULT_OK.
        shadowOf(activity).clickMenuItem(R.id.menu_save);

        Product held = catalog.products.get(0);
        assertEquals("Blue mug", held.name);
        assertEquals("9.99", held.price);
        assertEquals(1, held.images.size());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.catalog_edit_product_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSaveShowsEachErrorUnderItsFieldAndAGoneProductSaysSo() {
        product("p1", 1);
        // p2 already uses "SKU-1", so reusing it on p1 counts as a duplicate.
        product("p2", 1).sku = "SKU-1";
        EditProductActivity activity = open("p1");
        activity.nameInput.setText("");
        activity.priceInput.setText("0");
        activity.retailerIdInput.setText("SKU-1");

        // All three errors come back from one save, each under its own field. Nothing is written
        // and the screen stays open.
        shadowOf(activity).clickMenuItem(R.id.menu_save);

        assertEquals(activity.getString(R.string.catalog_edit_product_title_needed), activity.nameInput.getError());
        assertEquals(activity.getString(R.string.catalog_edit_product_price_too_low), activity.priceInput.getError());
        assertEquals(activity.getString(R.string.catalog_edit_product_duplicate_sku), activity.retailerIdInput.getError());
        assertEquals(View.VISIBLE, activity.errorHeaderView.getVisibility());
        assertEquals("Mug", catalog.products.get(0).name);
        assertFalse(activity.isFinishing());

        // p1 is removed after the editor opened, so the next save finds no product. The name is
        // valid again, so its error clears, and the failure shows as a dialog.
        catalog.products.remove(0);
        activity.nameInput.setText("Mug");
        activity.priceInput.setText("");
        activity.retailerIdInput.setText("");
        shadowOf(activity).clickMenuItem(R.id.menu_save);

        assertEquals(null, activity.nameInput.getError());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.catalog_edit_product_not_found), message.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
