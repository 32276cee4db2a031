package com.lanvedor.quickreply;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.Conversation;
import com.lanvedor.gallerypicker.MediaPickerActivity;
import com.lanvedor.gallerypicker.MediaPickerJobsTest;
import com.lanvedor.mediacomposer.MediaComposerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.attachment.BusinessApplication;
import app.attachment.QuickReplyManager;
import app.attachment.QuickReplyDraft;
import app.attachment.QuickReplyMedia;
import app.attachment.QuickReplyMetrics;
import app.attachment.QuickReplySettingsItemViewHolder;
import app.attachment.QuickReplySyncPayload;
import server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the quick reply settings list, the editor and the in-chat picker. They run
 * against the QuickReplyManager store and the fake business server.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickReplyJobsTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    BusinessServer server;
    QuickReplyManager store;

    @Before
    public void setUp() {
        BusinessApplication app = (BusinessApplication) RuntimeEnvironment.getApplication();
        server = app.get(BusinessServer.class);
        store = app.get(QuickReplyManager.class);
    }

    @After
    public void tearDown() {
        // The store is closed after every test, whatever the test did to it.
        store.store.close();
    }

    /**
     * Writes a cache file whose content is "content of " plus its name, so copies and uploads can
     * be compared against it byte for byte.
     */
    Uri file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        return Uri.fromFile(file);
    }

    String storeReply(String shortcut, String message, List<String> keywords, Uri... media) {
        List<QuickReplyMedia> items = new ArrayList<>();
        for (Uri uri : media) {
            // Every seeded media item gets type byte 1.
            items.add(new QuickReplyMedia(null, uri, null, (byte) 1));
        }
        // A reply without media is stored with a null list, not an empty one. The id is returned
        // as a string for intent extras and server map keys.
        return String.valueOf(store.insert(new QuickReplyDraft(null, shortcut, message, keywords, 0, media.length == 0 ? null : items)));
    }

    static void layout(View view) {
        // The width is exactly 480 and the height at most 800. The view is then laid out at its
        // measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /**
     * Polls up to 500 × 10 ms, about 5 s, idling the main looper each round so results posted from
     * background work run. It fails if the condition never holds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    QuickReplySettingsItemViewHolder row(QuickReplySettingsActivity activity, int position) {
        return (QuickReplySettingsItemViewHolder) activity.list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void settingsListShowsEachReplyAndTheFaqFooter() throws IOException {
        storeReply("hello", "Hi, *thanks* for writing!", Arrays.asList("hi", "price"));
        // Six images with no text: the row hides its content, shows the media strip and marks the
        // overflow "+2".
        storeReply("menu", "", new ArrayList<>(), file("1.png"), file("2.png"), file("3.png"), file("4.png"), file("5.png"), file("6.png"));
        QuickReplySettingsActivity activity = Robolectric.buildActivity(QuickReplySettingsActivity.class).setup().get();
        layout(activity.list);

        assertEquals("/hello", row(activity, 0).titleView.getText().toString());
        // The asterisks around "thanks" are formatting and do not appear in the shown text.
        assertEquals("Hi, thanks for writing!", row(activity, 0).contentView.getText().toString());
        // Keywords are joined with a bullet between them.
        assertEquals("hi \u2022 price", row(activity, 0).keywordsView.getText().toString());
        assertEquals(View.VISIBLE, row(activity, 1).mediaView.getVisibility());
        assertEquals(View.GONE, row(activity, 1).contentView.getVisibility());
        assertEquals("+2", row(activity, 1).mediaView.overflowCountView.getText().toString());
        // After the two replies, position 2 is the FAQ footer.
        TextView footer = (TextView) activity.list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Type / in any chat to see your quick replies. Learn more", footer.getText().toString());
    }

    @Test
    public void selectAndDeleteReplies() {
        String hello = storeReply("hello", "Hello!", new ArrayList<>());
        storeReply("bye", "Bye!", new ArrayList<>());
        String hours = storeReply("hours", "9 to 5", new ArrayList<>());
        // The server already holds "hello", so deleting it locally must also remove it there.
        server.quickReplies.put(ME, new java.util.HashMap<>());
        server.quickReplies.get(ME).put(hello, new QuickReplySyncPayload(hello, ME, "hello", "Hello!", 0, new ArrayList()));
        QuickReplySettingsActivity activity = Robolectric.buildActivity(QuickReplySettingsActivity.class).setup().get();
        layout(activity.list);

        // A long click starts selection with row 0, and a plain click adds row 2. The title counts
        // 2 selected.
        row(activity, 0).itemView.performLongClick();
        row(activity, 2).itemView.performClick();
        assertEquals("2", activity.actionBarController.mode.getTitle().toString());
        // Menu item 0 asks for confirmation before deleting the selection.
        activity.actionBarController.mode.getMenu().performIdentifierAction(0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete these quick replies?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, store.getAll().size());
        assertEquals("bye", store.getAll().get(0).shortcut);
        assertFalse(server.quickReplies.get(ME).containsKey(hello));
        assertFalse(activity.selectionMode);
        assertNull(activity.actionBarController.mode);
        // After deletion, one reply plus the footer remain.
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void removeMediaWhileEditingThenSave() throws Exception {
        Uri kept = file("kept.png");
        Uri removed = file("removed.png");
        String id = storeReply("menu", "Our menu", new ArrayList<>(), kept, removed);
        Intent intent = new Intent().putExtra("quick_reply_id", id);
        QuickReplySettingsEditActivity activity = Robolectric.buildActivity(QuickReplySettingsEditActivity.class, intent).setup().get();
        assertEquals(2, activity.previewContainer.items.size());

        // A long click selects the second preview, and menu item 1 of that mode removes it from
        // the draft.
        activity.previewContainer.items.get(1).performLongClick();
        activity.actionMode.mode.getMenu().performIdentifierAction(1, 0);

        assertEquals(Arrays.asList(kept), activity.mediaUris);
        assertEquals(1, activity.previewContainer.items.size());
        assertNull(activity.actionMode.mode);
        assertTrue(activity.selectedIndexes.isEmpty());

        // Menu item 1 saves. Saving runs off the main thread, so the test polls until the activity
        // finishes.
        shadowOf(activity).clickMenuItem(1);
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.settings_smb_quick_reply_settings_updated), ShadowToast.getTextOfLatestToast());
        List<QuickReplyMedia> media = store.get(id).media;
        assertEquals(1, media.size());
        assertEquals(kept, media.get(0).uri);
        // After saving, the removed media file is deleted from disk while the kept one stays.
        assertTrue(new File(kept.getPath()).exists());
        assertFalse(new File(removed.getPath()).exists());
    }

    @Test
    public void saveAQuickReplyWithAnImageAndAVideo() throws Exception {
        // Files shared through EXTRA_STREAM prefill the editor's media.
        Intent intent = new Intent().putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(file("photo.png"), file("clip.mp4"))));
        QuickReplySettingsEditActivity activity = Robolectric.buildActivity(QuickReplySettingsEditActivity.class, intent).setup().get();
        activity.shortcutView.setText("catalog");
        activity.messageView.setText("Here is our catalog");
        activity.keywordsView.setText("products, prices");

        shadowOf(activity).clickMenuItem(1);
        waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.settings_smb_quick_reply_settings_saved), ShadowToast.getTextOfLatestToast());
        QuickReplyDraft saved = store.getAll().get(0);
        assertEquals("catalog", saved.shortcut);
        // Keywords are split on commas and trimmed.
        assertEquals(Arrays.asList("products", "prices"), saved.attributes);
        assertEquals(1, saved.media.get(0).type);
        assertEquals(3, saved.media.get(1).type);
        assertTrue(saved.media.get(1).uri.getPath().endsWith(".mp4"));
        // The stored video is a copy at a new path with the original bytes.
        assertEquals("content of clip.mp4", new String(java.nio.file.Files.readAllBytes(new File(saved.media.get(1).uri.getPath()).toPath())));
        QuickReplySyncPayload synced = server.quickReplies.get(ME).get(saved.id);
        assertEquals("Here is our catalog", synced.message);
        assertEquals("content of photo.png", new String(server.getMedia(synced.mediaUrls.get(0))));
        // Only the newest metrics event is checked.
        QuickReplyMetrics metrics = (QuickReplyMetrics) server.metrics.get(server.metrics.size() - 1);
        assertEquals(4, metrics.actionType);
        assertEquals(1, metrics.imageCount);
        assertEquals(1, metrics.videoCount);
    }

    @Test
    public void aRotatedImageIsSavedRedrawn() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(png);
        QuickReplySettingsEditActivity activity = Robolectric.buildActivity(QuickReplySettingsEditActivity.class, new Intent().putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uri)))).setup().get();
        activity.shortcutView.setText("sign");
        // A 90° rotation forces the image to be redrawn and stored as a new JPEG file.
        activity.mediaPreviewParams.items.get(uri).rotation = 90;

        shadowOf(activity).clickMenuItem(1);
        waitFor(activity::isFinishing);
        File saved = new File(store.getAll().get(0).media.get(0).uri.getPath());
        assertTrue(saved.getName().endsWith(".jpeg") && saved.exists());
    }

    @Test
    public void addMediaFromTheGallery() throws IOException {
        MediaPickerJobsTest.file("cake.png", 1000_000L);
        QuickReplySettingsEditActivity editor = Robolectric.buildActivity(QuickReplySettingsEditActivity.class).setup().get();
        shadowOf(editor).clickMenuItem(2);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, started.intent).setup().get();
        // The picker needs a calling activity to return its result. The result is then handed to
        // the editor by hand.
        shadowOf(picker).setCallingActivity(editor.getComponentName());
        RecyclerView grid = picker.findViewById(R.id.grid);
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("cake.png", editor.mediaUris.get(0).getLastPathSegment());
        assertEquals(1, editor.previewContainer.items.size());
    }

    @Test
    public void aDuplicateShortcutIsRefusedAndTheStoredMediaStay() throws Exception {
        storeReply("hello", "Hello!", new ArrayList<>());
        Uri image = file("logo.png");
        String id = storeReply("logo", "Our logo", new ArrayList<>(), image);
        QuickReplySettingsEditActivity activity = Robolectric.buildActivity(QuickReplySettingsEditActivity.class, new Intent().putExtra("quick_reply_id", id)).setup().get();
        activity.shortcutView.setText("hello");

        shadowOf(activity).clickMenuItem(1);
        // The duplicate check runs off the main thread, so the test waits until the alert dialog
        // appears.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.settings_smb_quick_reply_settings_duplicate_title), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        // The refused save leaves the stored shortcut unchanged and does not delete the reply's
        // media file.
        assertEquals("logo", store.get(id).shortcut);
        assertTrue(new File(image.getPath()).exists());
    }

    @Test
    public void pickerInChat() throws IOException {
        storeReply("hello", "Hello, how can we help?", new ArrayList<>());
        storeReply("menu", "", Arrays.asList("food"), file("menu.png"), file("drinks.png"));
        storeReply("bye", "Bye!", new ArrayList<>());
        Conversation activity = Robolectric.buildActivity(Conversation.class, new Intent().putExtra("jid", "15550199@s.business")).setup().get();

        // "/f" matches by keyword: "menu" has the keyword "food". Replies start at position 1, and
        // position 0 opens the editor.
        activity.entry.setText("/f");
        layout(activity.picker);
        assertEquals(View.VISIBLE, activity.picker.getVisibility());
        assertEquals(2, activity.picker.adapter.getItemCount());
        RecyclerView.ViewHolder media = activity.picker.findViewHolderForAdapterPosition(1);
        assertEquals("2 media items", ((app.attachment.QuickReplyPickerViewHolder) media).mediaView.label.getText().toString());

        activity.entry.setText("/he");
        layout(activity.picker);
        activity.picker.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Hello, how can we help?", activity.entry.getText().toString());
        // Picking a text reply puts its message into the entry and hides the picker.
        assertEquals(View.GONE, activity.picker.getVisibility());

        // a media reply opens its media in the composer for this chat
        activity.entry.setText("/m");
        layout(activity.picker);
        activity.picker.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaComposerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("15550199@s.business", open.getStringExtra("jid"));
        // A media reply does not fill the entry. It opens the composer for this chat with both
        // media URIs.
        assertEquals(2, open.getParcelableArrayListExtra("media_uris").size());

        activity.entry.setText("/");
        layout(activity.picker);
        activity.picker.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(QuickReplySettingsEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
