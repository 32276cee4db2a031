package com.lanvedor.biz.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.biz.catalog.view.activity.ContactCatalogListActivity;
import com.lanvedor.biz.collection.view.activity.CollectionProductListActivity;
import com.lanvedor.biz.profile.view.activity.BusinessProfileActivity;
import com.lanvedor.jid.UserJid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.attachment.BusinessApplication;
import app.attachment.CatalogListItem;
import app.attachment.CollectionManager;
import app.attachment.PrefsStore;
import app.attachment.Product;
import app.attachment.ProductCollection;
import server.BusinessServer;
import server.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test opens real activities against the in-process server and drains the main looper itself.
 * Nothing waits on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {
    /**
     * The signed-in account, so catalogs stored under it are shown in their owner's view.
     */
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    static final String SHOP = "15550199@s.business";
    BusinessApplication app;
    BusinessServer server;
    NetworkInfo network;

    @Before
    public void setUp() {
        app = (BusinessApplication) RuntimeEnvironment.getApplication();
        server = app.get(BusinessServer.class);
        // Every test runs with server flag 451. Tests that also need 582 add it themselves.
        server.enabledFlags.add(451);
    }

    /** A catalog of the named products on the server; a "Breads" collection of the first two if withCollection. */
    Catalog catalog(String jid, boolean withCollection, String... names) {
        // Product ids are the lowercased names. withCollection needs at least two names, or
        // subList(0, 2) throws.
        Catalog catalog = new Catalog();
        for (String name : names) {
            Product product = new Product(name.toLowerCase(), name);
            product.imageUrl = "https://img/" + name;
            catalog.products.add(product);
        }
        if (withCollection) {
            ProductCollection breads = new ProductCollection("breads", "Breads");
            breads.products.addAll(catalog.products.subList(0, 2));
            catalog.collections.add(breads);
        }
        server.catalogs.put(jid, catalog);
        return catalog;
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        // Extras are key, value pairs, and an odd count throws on the last key. The activity is
        // made visible so the list lays out its rows, then the main looper is drained so loads
        // started at creation finish.
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first call keeps the default network, so setConnected(true) can restore it after an
        // earlier false.
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(connected ? network : null);
    }

    /** The texts the list's rows show, in order. */
    static List<String> texts(View view) {
        // Depth first, in screen order. Only visible, non-empty texts count, and a hidden group
        // hides everything inside it.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static View row(RecyclerView list, String text) {
        // Searches only rows the list has laid out. The failure message lists the visible texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static List<Integer> types(List<CatalogListItem> items) {
        List<Integer> types = new ArrayList<>();
        for (CatalogListItem item : items) {
            types.add(item.type);
        }
        return types;
    }

    @Test
    public void ownersCatalogList() {
        catalog(ME, true, "Bread", "Baguette", "Tart");
        setConnected(false);
        // Offline, the owner's list shows only the error toast.
        open(BizCatalogListActivity.class);
        assertEquals(app.getString(R.string.catalog_something_went_wrong_error), ShadowToast.getTextOfLatestToast());

        setConnected(true);
        BizCatalogListActivity activity = open(BizCatalogListActivity.class);

        // hidden top row, add item, Breads with 2, all items with 3, share
        assertEquals(Arrays.asList(0, 4, 7, 5, 5, 7, 5, 5, 5, 3), types(activity.catalogAdapter.items));
        // The hidden top row gives no text. The collection shows only its two products, so Tart
        // first appears later.
        assertEquals(Arrays.asList("Add new item", "Breads", "2 items", "Bread", "Baguette", "All items"), texts(activity.list).subList(0, 6));
    }

    @Test
    public void upsellBanner() {
        catalog(ME, false, "Bread");
        BizCatalogListActivity activity = open(BizCatalogListActivity.class);
        View banner = row(activity.list, app.getString(R.string.biz_catalog_collection_banner_title));
        // Showing the banner logs "1". The later click and close log "2" and "3", and nothing else
        // is logged.
        assertTrue(server.analyticsEvents.contains("1"));

        banner.performClick();
        assertEquals("com.lanvedor.biz.collection.management.view.activity.CollectionManagementActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        banner.findViewById(R.id.banner_close).performClick();
        idle();

        assertFalse(texts(activity.list).contains(app.getString(R.string.biz_catalog_collection_banner_title)));
        assertEquals(Arrays.asList("1", "2", "3"), server.analyticsEvents);
        // Closing the banner counts one dismissal in preferences.
        assertEquals(1, app.get(PrefsStore.class).preferences.getInt("smb_catalog_banner_dismiss_count_create_collection", 0));
    }

    @Test
    public void createCatalog() {
        // No catalog exists for ME yet, and opening the list alone shows no toast.
        BizCatalogListActivity activity = open(BizCatalogListActivity.class);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Offline, creating the catalog shows the failure dialog, and its positive button only
        // closes it.
        setConnected(false);
        row(activity.list, "Add new item").performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.smb_settings_product_catalog_create_failed), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());

        setConnected(true);
        row(activity.list, "Add new item").performClick();
        idle();

        assertTrue(server.catalogs.containsKey(ME));
        assertEquals(app.getString(R.string.smb_settings_product_catalog_created), ShadowToast.getTextOfLatestToast());
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanvedor.biz.product.view.activity.EditProductActivity", editor.getComponent().getClassName());
        assertEquals(ME, editor.getStringExtra("jid"));
        // The in-progress flag is cleared once creation succeeds.
        assertFalse(activity.creating);
    }

    @Test
    public void collectionsKeptInStep() {
        catalog(ME, false, "Bread", "Tart");
        BizCatalogListActivity activity = open(BizCatalogListActivity.class);
        // The adapter follows each manager call with no idling, except the rename, which shows
        // only after the main looper is drained.
        assertEquals(Arrays.asList(0, 6, 4, 5, 5, 3), types(activity.catalogAdapter.items));
        CollectionManager manager = app.get(CollectionManager.class);
        UserJid me = new UserJid(ME);

        manager.createCollection(me, "Breads", Collections.singletonList("bread"));
        assertEquals(Arrays.asList(0, 4, 7, 5, 7, 5, 5, 3), types(activity.catalogAdapter.items));
        // The id is chosen by the server, so it is read back from there.
        String id = server.catalogs.get(ME).collections.get(0).id;

        manager.renameCollection(me, id, "Loaves");
        idle();
        assertEquals(Arrays.asList(0, 4, 7, 5, 7, 5, 5, 3), types(activity.catalogAdapter.items));
        assertTrue(texts(activity.list).contains("Loaves"));

        manager.deleteCollections(me, Collections.singletonList(id));
        assertEquals(Arrays.asList(0, 4, 5, 5, 3), types(activity.catalogAdapter.items));
        assertTrue(server.catalogs.get(ME).collections.isEmpty());
    }

    @Test
    public void anotherBusinessCatalog() {
        Catalog catalog = catalog(SHOP, true, "Bread", "Baguette", "Tart");
        // Tart is hidden and "New in" has state 1, so neither reaches the customer's list.
        catalog.products.get(2).hidden = true;
        ProductCollection reviewed = new ProductCollection("new", "New in");
        reviewed.products.add(catalog.products.get(0));
        reviewed.meta.state = 1;
        catalog.collections.add(reviewed);
        server.enabledFlags.add(582);
        ContactCatalogListActivity activity = open(ContactCatalogListActivity.class, "jid", SHOP);
        assertEquals(Arrays.asList("Breads", "2 items", "Bread", "Baguette", "All items", "Bread", "Baguette"), texts(activity.list));

        row(activity.list, "Breads").performClick();
        Intent collection = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectionProductListActivity.class.getName(), collection.getComponent().getClassName());
        assertEquals("breads", collection.getStringExtra("collection_id"));

        ((ViewGroup) activity.list.getChildAt(3)).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lanvedor.biz.product.view.activity.ProductDetailActivity", detail.getComponent().getClassName());
        assertEquals(SHOP, detail.getStringExtra("jid"));
        assertEquals("baguette", detail.getStringExtra("product_id"));
        assertEquals(0, detail.getIntExtra("collection_index", -1));
        assertEquals(1, detail.getIntExtra("product_index", -1));
        // Tapping a product logs an analytics event naming it.
        assertTrue(server.analyticsEvents.get(0).startsWith("5 [24, baguette"));

        // One saved through the editor, without the optional code, opens too.
        Product rye = new Product(null, "Rye");
        rye.images.add("https://img/rye");
        // Rye gets no id from the test. Its catalog must exist before saveProduct, and the detail
        // screen must get an id the server can resolve.
        catalog("1@s.business", false);
        server.saveProduct("1@s.business", rye);
        activity = open(ContactCatalogListActivity.class, "jid", "1@s.business");
        row(activity.list, "Rye").performClick();
        assertNotNull(server.getProduct("1@s.business", shadowOf(activity).getNextStartedActivity().getStringExtra("product_id")));
    }

    @Test
    public void collectionProducts() {
        Catalog mine = catalog(ME, true, "Bread", "Baguette");
        mine.products.get(1).hidden = true;
        // The owner sees the hidden product and, for state 1, the review banner. A customer sees
        // neither.
        mine.collections.get(0).meta.state = 1;
        CollectionProductListActivity owner = open(CollectionProductListActivity.class, "jid", ME, "collection_id", "breads");
        assertEquals(Arrays.asList(app.getString(R.string.collection_review_banner), "Bread", "Baguette"), texts(owner.list));

        catalog(SHOP, true, "Bread", "Baguette").products.get(1).hidden = true;
        CollectionProductListActivity customer = open(CollectionProductListActivity.class, "jid", SHOP, "collection_id", "breads");
        assertEquals(Collections.singletonList("Bread"), texts(customer.list));
    }

    @Test
    public void catalogCard() {
        catalog(SHOP, true, "Bread", "Baguette");
        BusinessProfileActivity profile = open(BusinessProfileActivity.class, "jid", SHOP);
        assertEquals(Arrays.asList("Catalog", "Breads", "See more"), texts(profile.catalogCard));
        profile.catalogCard.catalogView.seeMore.performClick();
        assertEquals(ContactCatalogListActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Offline from here on, so the second profile's card shows the retrieval error, not
        // products.
        setConnected(false);
        catalog("15550177@s.business", false, "Cake");
        BusinessProfileActivity offline = open(BusinessProfileActivity.class, "jid", "15550177@s.business");
        assertTrue(texts(offline.catalogCard).contains(app.getString(R.string.catalog_error_retrieving_products)));
    }
}
