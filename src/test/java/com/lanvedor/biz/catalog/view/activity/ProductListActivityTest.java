package com.lanvedor.biz.catalog.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.Business3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import app.attachment.BusinessApplication;
import app.attachment.CartItem;
import app.attachment.Product;
import app.attachment.ProductReview;
import server.BusinessServer;
import server.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {
    static final String SHOP = "15550111@s.business";
    BusinessServer server;
    ConnectivityManager connectivity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        server = ((BusinessApplication) context).get(BusinessServer.class);
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Catalog catalog = new Catalog();
        catalog.products.add(new Product("p1", "Mug"));
        Product rejected = new Product("p2", "Knife");
        // Only Mug loads, so rejected products are never listed.
        rejected.review = new ProductReview(ProductReview.REJECTED, false);
        catalog.products.add(rejected);
        server.catalogs.put(SHOP, catalog);
    }

    ActivityController<ProductListActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra("jid", SHOP);
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup();
    }

    void setConnected(boolean connected) {
        // The network stays present with CONNECTED or DISCONNECTED state, never null, so offline
        // means a network that is not connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    void reopen(ActivityController<ProductListActivity> controller) {
        // Pausing and resuming makes the activity load again. Draining the looper delivers the
        // result.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewCartFollowsTheCart() {
        ActivityController<ProductListActivity> controller = open();
        ProductListActivity activity = controller.get();
        assertEquals(View.GONE, activity.cartButton.getVisibility());

        // The button shows the summed quantity, 2 + 1 = 3, and counts p3 even though no catalog
        // product has that id.
        server.carts.put(SHOP, Arrays.asList(new CartItem("p1", 2), new CartItem("p3", 1)));
        reopen(controller);

        assertEquals(View.VISIBLE, activity.cartButton.getVisibility());
        assertEquals(activity.getString(R.string.product_list_view_cart, 3), activity.cartButton.getText().toString());
    }

    @Test
    public void theListFollowsItsLoadState() {
        // Offline before opening, so the first load fails with nothing shown.
        setConnected(false);
        ActivityController<ProductListActivity> controller = open();
        ProductListActivity activity = controller.get();
        // Nothing loaded yet: the no-internet view, no snackbar.
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        assertEquals(null, activity.snackbar);
        assertFalse(activity.loadingDialog.isShowing());

        setConnected(true);
        reopen(controller);
        assertEquals(View.GONE, activity.contentView.getVisibility());
        assertEquals(1, activity.listAdapter.items.size());

        // Products shown: going offline keeps them, with the snackbar, whose retry loads again.
        setConnected(false);
        reopen(controller);
        assertTrue(activity.snackbar.isShownOrQueued());
        assertEquals(View.GONE, activity.contentView.getVisibility());
        setConnected(true);
        server.catalogs.get(SHOP).products.add(new Product("p4", "Plate"));
        // The snackbar's retry loads again, so the added Plate appears and the count becomes 2.
        activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.listAdapter.items.size());
        assertFalse(activity.snackbar.isShownOrQueued());
    }

    @Test
    public void aShopWithoutACatalogShowsTheErrorDialog() {
        // A shop with no catalog shows the error dialog, and the loading dialog is closed.
        server.catalogs.remove(SHOP);
        ProductListActivity activity = open().get();
        assertTrue(activity.errorDialog.isShowing());
        assertFalse(activity.loadingDialog.isShowing());
    }
}
