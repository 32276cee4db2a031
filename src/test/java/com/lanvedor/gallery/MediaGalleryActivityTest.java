package com.lanvedor.gallery;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.MessageStore;
import app.attachment.BusinessApplication;
import app.attachment.ChatJid;
import app.attachment.ExecutorProvider;
import app.attachment.ForwardedMessage;
import server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaGalleryActivityTest {
    static final String CHAT = "15550199@s.business";
    BusinessApplication app;
    MessageStore store;
    BusinessServer server;

    @Before
    public void setUp() {
        app = (BusinessApplication) RuntimeEnvironment.getApplication();
        store = app.get(MessageStore.class);
        server = app.get(BusinessServer.class);
    }

    /**
     * Stores one message in CHAT and returns the row id the store assigns. The labels test queries
     * by that id.
     */
    long add(int type, String keyId, boolean fromMe, long time, String text, String title) {
        ContentValues v = new ContentValues();
        v.put("message_type", type);
        v.put("key_id", keyId);
        v.put("from_me", fromMe ? 1 : 0);
        v.put("timestamp", time);
        v.put("text", text);
        v.put("title", title);
        v.put("status", 5);
        return store.addMessage(new ChatJid(CHAT), v);
    }

    /**
     * Idles once so the first load is shown before the test reads the views.
     */
    MediaGalleryActivity open() {
        Intent intent = new Intent(app, MediaGalleryActivity.class).putExtra("jid", CHAT);
        MediaGalleryActivity activity = Robolectric.buildActivity(MediaGalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    void selectTab(MediaGalleryActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the added fragment of the given type and lays its list out at 320 × 2000 px. Only
     * after this does it have child rows to read or click. Throws an AssertionError naming the
     * type if no such fragment is added.
     */
    RecyclerView list(MediaGalleryActivity activity, Class<?> fragmentType) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentType.isInstance(f)) {
                RecyclerView list = ((GalleryFragmentBase) f).list;
                list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 320, 2000);
                return list;
            }
        }
        throw new AssertionError(fragmentType);
    }

    /**
     * Joins the text of every visible TextView, depth first, each followed by '|', for example
     * "Price list|". Only each TextView's own visibility counts, not that of its parents.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Waits for an empty task on the app's executor, then idles the main looper so results posted
     * back are applied.
     */
    void waitForWorkers() throws Exception {
        app.get(ExecutorProvider.class).executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryOpensOnMediaWithTheChatsTabs() {
        add(23, "p1", true, 1_700_000_000_000L, null, "Croissant");
        MediaGalleryActivity activity = open();
        // With no phone-book entry, the title is the number part of the jid.
        assertEquals("15550199", activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Products", tabs.getTabAt(3).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void documentsTabListsDocumentsByMonth() {
        ContentValues v = new ContentValues();
        add(9, "d1", false, 1_700_000_000_000L, null, "Price list");
        MediaGalleryActivity activity = open();
        selectTab(activity, 1);
        String shown = texts(list(activity, DocumentsGalleryFragment.class));
        assertTrue(shown, shown.startsWith("November 2023|Price list|"));
    }

    @Test
    public void linksTabShowsThePreviewTheServerGives() throws Exception {
        server.linkPreviews.put("https://bakery.example/menu", new String[]{"Our menu", "Breads and cakes"});
        add(0, "l1", false, 1_700_000_000_000L, "See https://bakery.example/menu", null);
        MediaGalleryActivity activity = open();
        selectTab(activity, 2);
        RecyclerView links = list(activity, LinksGalleryFragment.class);
        // The link preview arrives later; polls up to 50 × 20 ms for it.
        for (int i = 0; i < 50 && !texts(links).contains("Our menu"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts(links), texts(links).contains("Our menu|Breads and cakes|https://bakery.example/menu|"));
    }

    @Test
    public void productsTabShowsTitleAndPrice() {
        ContentValues v = new ContentValues();
        v.put("message_type", 23);
        v.put("key_id", "p1");
        v.put("from_me", 1);
        v.put("timestamp", 1_700_000_000_000L);
        v.put("title", "Croissant");
        v.put("price", "2.50");
        v.put("currency_code", "EUR");
        v.put("business_jid", BusinessApplication.SIGNED_IN_JID);
        v.put("product_id", "p2");
        store.addMessage(new ChatJid(CHAT), v);
        MediaGalleryActivity activity = open();
        selectTab(activity, 3);
        RecyclerView products = list(activity, ProductGalleryFragment.class);
        assertTrue(texts(products), texts(products).contains("Croissant\n$2.50") || texts(products).contains("Croissant\n€2.50"));
        // Child 0 is taken as a heading, so the product is child 1.
        products.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("p2", started.getStringExtra("product_id"));
    }

    @Test
    public void selectedMessagesAreStarredCopiedForwardedAndDeleted() throws Exception {
        add(9, "d1", false, 1_700_000_000_000L, null, "Price list");
        add(9, "d2", false, 1_700_000_100_000L, null, "Opening hours");
        MediaGalleryActivity activity = open();
        selectTab(activity, 1);
        RecyclerView docs = list(activity, DocumentsGalleryFragment.class);
        // Child 0 is the month heading. Newest comes first, so child 1 is "Opening hours" and
        // child 2 is "Price list".
        docs.getChildAt(1).performLongClick();
        assertEquals("1", activity.actionMode.mode.getTitle());
        docs.getChildAt(2).performClick();
        assertEquals(2, activity.selectedMessages.size());

        // Star
        activity.messageSelectionCallback.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.menuitem_star));
        waitForWorkers();
        // Starring ends selection mode, which clears the selection to null.
        assertNull(activity.selectedMessages);
        assertTrue(store.getMessage(new app.attachment.MessageKey(new ChatJid(CHAT), false, "d1")).starred);

        // Forward to one chat: the messages reach the server and that chat opens
        docs = list(activity, DocumentsGalleryFragment.class);
        docs.getChildAt(1).performLongClick();
        activity.messageSelectionCallback.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.menuitem_forward));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.lanvedor.contact.picker.ContactPicker", picker.getComponent().getClassName());
        ArrayList<String> jids = new ArrayList<>();
        jids.add("15550111@s.business");
        // -1 is Activity.RESULT_OK. The picked jids come back under request code 2 as the forward
        // picker would return them.
        activity.onActivityResult(2, -1, new Intent().putStringArrayListExtra("jids", jids));
        ForwardedMessage sent = (ForwardedMessage) server.messages.get(server.messages.size() - 1);
        assertEquals("15550111@s.business", sent.toJid);
        assertEquals("com.lanvedor.Conversation", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Delete through dialog 13
        docs = list(activity, DocumentsGalleryFragment.class);
        // Child 1 is "Opening hours", the newer one, so only it is deleted.
        docs.getChildAt(1).performLongClick();
        activity.messageSelectionCallback.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.menuitem_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForWorkers();
        assertNull(activity.selectedMessages);
        String shown = texts(list(activity, DocumentsGalleryFragment.class));
        assertTrue(shown, !shown.contains("Opening hours") && shown.contains("Price list"));
    }

    @Test
    public void copyPutsTheTextsOnTheClipboard() {
        add(0, "t1", false, 1_700_000_000_000L, "Fresh bread at https://bakery.example", null);
        add(0, "t2", true, 1_700_000_100_000L, "Rye at https://bakery.example/rye", null);
        server.enabledFlags.add(690);
        MediaGalleryActivity activity = open();
        selectTab(activity, 2);
        RecyclerView links = list(activity, LinksGalleryFragment.class);
        RoboMenuItem copy = new RoboMenuItem(R.id.menuitem_copy);
        // Newest comes first, so child 2 is the incoming "Fresh bread" message and child 1 is the
        // own "Rye" one.
        links.getChildAt(2).performLongClick();
        // one incoming message, not rated yet, can be rated
        assertTrue(activity.messageSelectionCallback.rateMessageMenuItem.isVisible());
        activity.messageSelectionCallback.onActionItemClicked(activity.actionMode, copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Fresh bread at https://bakery.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message copied", ShadowToast.getTextOfLatestToast());

        // Several: own ones by their address
        links.getChildAt(1).performLongClick();
        links.getChildAt(2).performClick();
        activity.messageSelectionCallback.onActionItemClicked(activity.actionMode, copy);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Copying several messages prefixes each line with its sender; an own message uses the
        // signed-in jid.
        assertTrue(copied, copied.contains("] " + BusinessApplication.SIGNED_IN_JID + ": Rye"));
    }

    /** Label: with the labels chosen; a cancelled choice labels nothing. */
    @Test
    public void labelsTheMessagesWithThoseChosen() {
        long row = add(0, "t1", false, 1_700_000_000_000L, "Fresh bread at https://bakery.example", null);
        MediaGalleryActivity activity = open();
        selectTab(activity, 2);
        list(activity, LinksGalleryFragment.class).getChildAt(1).performLongClick();
        List<String> labels = new ArrayList<>();
        // The first round cancels and the second confirms. Labels are read after each round.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            activity.messageSelectionCallback.onActionItemClicked(activity.actionMode, new RoboMenuItem(R.id.menuitem_label_message));
            AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
            // Checks the item at position 1 before the button is pressed.
            choice.getListView().performItemClick(null, 1, 1);
            choice.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // group_concat over no matching rows gives null, which is what the cancelled round
            // must leave.
            labels.add(DatabaseUtils.stringForQuery(store.database.getReadableDatabase(), "SELECT group_concat(label_id) FROM message_label WHERE message_row_id = ?", new String[]{String.valueOf(row)}));
        }
        assertEquals(Arrays.asList(null, "2"), labels);
    }
}
