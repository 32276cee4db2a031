package com.lanvedor.mediacomposer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.attachment.BusinessApplication;
import app.attachment.ThumbnailLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.BusinessServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addException;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;

@RunWith(RobolectricTestRunner.class)
public class VideoComposerJobsTest {
    // once the loader's worker has served its queue, runs what it posted
    public static void drainThumbnails(ThumbnailLoader loader) throws InterruptedException {
        // Keeps polling every 5 ms while the worker is busy or has queued requests. When there is
        // no worker, only the main looper is run.
        while (loader.worker != null && (loader.worker.getState() != Thread.State.WAITING || !loader.requests.isEmpty())) {
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 10 s of 1280x720, 3 MB
    public static File video(String name) throws java.io.IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3_000_000]);
        }
        // Key 9 holds the duration in milliseconds: 10000 ms is 10 s. The 3,000,000 bytes written
        // above show as 3.0 MB.
        addMetadata(file.getPath(), 9, "10000");
        addMetadata(file.getPath(), 18, "1280");
        addMetadata(file.getPath(), 19, "720");
        return file;
    }

    // the composer on the file (shown first), its page once loaded; unreadable after the load
    VideoComposerFragment open(File file, boolean unreadable) throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        MediaComposerActivity composer = Robolectric.buildActivity(MediaComposerActivity.class,
                new Intent().putParcelableArrayListExtra("media_uris", uris).putExtra("initial_uri", uris.get(0))).setup().visible().get();
        // Blocks until this task has run on the composer's executor. For an unreadable file, the
        // exception is registered only from inside that task.
        composer.executorProvider.executor.submit(() -> {
            if (unreadable) {
                addException(DataSource.toDataSource(file.getPath()), new IllegalArgumentException());
            }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
        drainThumbnails(composer.thumbnails);
        // The first fragment is the page for initial_uri.
        return (VideoComposerFragment) composer.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void pickedVideoOpensOnItsPage() throws Exception {
        // These flags are enabled for the rest of this test.
        java.util.Collections.addAll(((BusinessApplication) RuntimeEnvironment.getApplication()).get(BusinessServer.class).enabledFlags, 325, 422);
        File file = video("clip.mp4");
        VideoComposerFragment page = open(file, false);
        assertEquals("0:10 3.0 MB", page.durationText.getText() + " " + page.sizeText.getText());

        // The end handle dragged to 8 s: 640x360 at 2 Mbit/s, 96 kbit/s of sound
        int width = page.timelineView.getWidth();
        for (int action : new int[]{0, 2, 1}) { // down, move, up
            // The end handle starts at the full width and is dragged to 4/5 of it: 4/5 of 10000 ms
            // gives the 8000 ms trim end.
            page.timelineView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? width : width * 4 / 5, 10, 0));
        }
        assertEquals(new Point(0, 8000), page.getCallbacks().getTrimRange(Uri.fromFile(file)));
        // Worked size: 2 Mbit/s x 8 s = 16 Mbit = 2.0 MB, plus 96 kbit/s x 8 s = 0.096 MB, about
        // 2.1 MB.
        assertEquals("0:08 2.1 MB", page.durationText.getText() + " " + page.sizeText.getText());
        page.muteVideoContainer.performClick();
        // Muted, the sound's 0.096 MB drops out and 2.0 MB is left.
        assertEquals("2.0 MB", "" + page.sizeText.getText());

        page.playButton.performClick();
        assertTrue(page.videoPlayer.isPlaying());
        ((View) page.videoPlayer.getView().getParent()).performClick();
        assertFalse(page.videoPlayer.isPlaying());
        // played on: stopped at the trim end, back at the start
        page.playButton.performClick();
        // 8200 ms runs 200 ms past the 8 s trim end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(8200));
        assertFalse(page.videoPlayer.isPlaying());
        assertEquals(0, page.videoPlayer.getCurrentPosition());
        // a file gone: the play button stays, the timeline isn't redrawn
        file.delete();
        page.playButton.performClick();
        assertEquals(View.VISIBLE, page.playButton.getVisibility());
        assertFalse(page.videoPlayer.getHandler().hasCallbacks(page.updateTimelineTask));

        // funny.gif carries the same video metadata, yet its page offers no mute.
        assertFalse(open(video("funny.gif"), false).muteVideoContainer.hasOnClickListeners());
    }

    @Test
    public void firstFrameComesFromTheLoadersWorker() throws Exception {
        File file = video("clip.mp4");
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // Registers the frame at time 0 as the first frame of clip.mp4.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, frame);
        Bitmap shown = ((BitmapDrawable) open(file, false).videoPlayer.getView().getBackground()).getBitmap();
        assertTrue(shown.sameAs(frame));
        // again: from the cache, the file unreadable
        View view = open(file, true).videoPlayer.getView();
        assertSame(shown, ((BitmapDrawable) view.getBackground()).getBitmap());

        // a failing load answers null: the page, unseen till then, shows
        view = open(video("other.mp4"), true).videoPlayer.getView();
        assertNull(view.getBackground());
        // The page shows with full alpha even though it has no frame behind it.
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void videosWithoutALengthOrNoLongerReadable() throws Exception {
        // a length of 0 in the metadata, to be transcoded: sized as the whole file
        File zero = video("zero.3gp");
        // Overrides the duration key with 0, so the size comes from the 3,000,000-byte file alone.
        addMetadata(zero.getPath(), 9, "0");
        assertEquals("3.0 MB", "" + open(zero, false).sizeText.getText());

        // a composer restored once its video can't be read: the page stays empty, the composer closes
        File file = video("clip.mp4");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        ActivityController<MediaComposerActivity> controller = Robolectric.buildActivity(MediaComposerActivity.class,
                new Intent().putParcelableArrayListExtra("media_uris", uris)).setup();
        // Registered before recreate, so only the restored composer meets the unreadable file.
        addException(DataSource.toDataSource(file.getPath()), new IllegalArgumentException());
        controller.recreate();
        // Waits for the restored composer's load, then runs its posted result.
        controller.get().executorProvider.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
