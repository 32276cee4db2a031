package com.lanvedor.gallerypicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.Conversation;
import com.lanvedor.mediacomposer.MediaComposerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerJobsTest {
    /**
     * Writes a real 8x8 PNG for ".png" names so it decodes, and 16 zero bytes for any other name.
     * Only the file's name and modified time tell the picker's entries apart.
     */
    public static void file(String name, long modified) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".png")) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(new byte[16]);
            }
        }
        // Times are in milliseconds, so 1000_000L is 1000 s. The picker orders by this value,
        // newest first.
        file.setLastModified(modified);
    }

    @Test
    public void attachPopupOpensGallery() {
        // The jid given here must reach the picker's intent unchanged, as checked below.
        Conversation chat = Robolectric.buildActivity(Conversation.class, new Intent().putExtra("jid", "15550199@s.business")).setup().visible().get();
        chat.findViewById(R.id.input_attach_button).performClick();
        // Runs what the click posted, so the popup is showing before it is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.attachPopup.isShowing());
        assertTrue(chat.attachPopup.listenerAttached);
        // the compact sheet is lifted by its tallest height over the paperclip
        chat.attachPopup.contentView.useCompactLayout = true;
        View paperclip = chat.attachPopup.anchorView;
        assertEquals(-(chat.attachPopup.contentView.getMaxHeight(paperclip) + paperclip.getMeasuredHeight()), chat.attachPopup.getVerticalOffset(chat));

        chat.attachPopup.getContentView().findViewById(R.id.attach_gallery).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaPickerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("15550199@s.business", started.getStringExtra("jid"));
        // Advances the main clock 300 ms. The popup only counts as closed after that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertFalse(chat.attachPopup.isShowing());
    }

    @Test
    public void galleryListsBucketMedia() throws IOException {
        file("old.png", 1000_000L);
        file("clip.mp4", 2000_000L);
        file("funny.gif", 3000_000L);
        file("notes.txt", 4000_000L);
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, new Intent().putExtra("bucket_id", "Camera")).setup().get();
        RecyclerView grid = picker.findViewById(R.id.grid);
        // Without a measure and a layout the grid binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 1000);
        assertEquals(3, grid.getAdapter().getItemCount());
        // newest first; the text file is no media
        assertEquals("GIF", label(grid, 0));
        assertEquals("Video 0:00", label(grid, 1));
        assertEquals("old.png", label(grid, 2));

        // With include 1, only old.png of the three media files is loaded.
        ActivityController<MediaPickerActivity> controller = Robolectric.buildActivity(MediaPickerActivity.class, new Intent().putExtra("bucket_id", "Camera").putExtra("include", 1)).setup();
        MediaPickerActivity images = controller.get();
        assertEquals(1, images.loader.getCount());
        assertEquals("old.png", images.loader.getItem(0).file.getName());
        // closing the picker closes its cursor
        controller.pause().stop().destroy();
        assertTrue(images.loader.cursor.isClosed());
    }

    @Test
    public void longPressSelectsItemsForComposer() throws IOException {
        file("bread.png", 1000_000L);
        file("cake.png", 2000_000L);
        // No bucket_id is passed here, yet the Camera files are still listed.
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, new Intent().putExtra("jid", "15550199@s.business")).setup().get();
        RecyclerView grid = picker.findViewById(R.id.grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 1000);
        // Each long press adds one item. Two give the "2 items selected" title.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 items selected", picker.getTitle().toString());

        // A plain click while items are selected opens the composer with all of them, not just the
        // tapped one.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(2, open.getParcelableArrayListExtra("media_uris").size());
    }

    /**
     * Waits on an empty task submitted after the composer's load, then runs on the main looper
     * what the load posted.
     */
    static void loaded(MediaComposerActivity composer) throws Exception {
        composer.executorProvider.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void composerOpensPickedMedia() throws Exception {
        file("shop.png", 1000_000L);
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, new Intent().putExtra("jid", "15550199@s.business")).setup().get();
        RecyclerView grid = picker.findViewById(R.id.grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();

        MediaComposerActivity composer = Robolectric.buildActivity(MediaComposerActivity.class, open).setup().get();
        loaded(composer);
        assertEquals(View.GONE, composer.findViewById(R.id.progress).getVisibility());
        assertEquals(1, composer.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, composer.findViewById(R.id.thumbnails).getVisibility());
        assertEquals("Swipe up for filters", ((TextView) composer.findViewById(R.id.filter_swipe_text)).getText().toString());
    }

    @Test
    public void composerDropsUnreadableMedia() throws Exception {
        // With invalid data disallowed, broken.jpg's 16 zero bytes fail to decode, while the real
        // PNG still does.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        file("shop.png", 1000_000L);
        file("broken.jpg", 2000_000L);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery/Camera");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(new File(dir, "broken.jpg")));
        uris.add(Uri.fromFile(new File(dir, "shop.png")));
        MediaComposerActivity composer = Robolectric.buildActivity(MediaComposerActivity.class, new Intent().putParcelableArrayListExtra("media_uris", uris)).setup().get();
        loaded(composer);
        // The unreadable entry is dropped and the remaining one keeps its place.
        assertEquals(Arrays.asList(uris.get(1)), composer.mediaList.getItems());
        assertEquals(1, composer.viewPager.getAdapter().getCount());

        // nothing readable: the composer says so and closes
        uris.remove(1);
        MediaComposerActivity none = Robolectric.buildActivity(MediaComposerActivity.class, new Intent().putParcelableArrayListExtra("media_uris", uris)).setup().get();
        loaded(none);
        assertEquals("This file format is not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    static String label(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.label)).getText().toString();
    }
}
