package com.lanvedor.mediaview;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.gallery.GalleryFragmentBase;
import com.lanvedor.gallery.MediaGalleryActivity;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

import com.lanvedor.mediacomposer.VideoComposerJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.MessageStore;
import app.attachment.BusinessApplication;
import app.attachment.ChatJid;
import app.attachment.ThumbnailLoader;
import app.attachment.VideoPlayerHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the media viewer opened from one chat's gallery. The chat holds three
 * messages: a photo with a caption, a video and a GIF.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {
    static final String CHAT = "15550199@s.business";
    BusinessApplication app;

    @Before
    public void setUp() throws Exception {
        app = (BusinessApplication) RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "bread.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The photo must be a real 40×30 PNG because the photo page's drawable is checked for
            // an intrinsic width of 40.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File video = new File(app.getFilesDir(), "oven.mp4");
        // The video is an empty file. These tests check its page and player state, not decoded
        // frames.
        new FileOutputStream(video).close();
        // The time offsets 3, 2, 1 make the photo newest and the GIF oldest. That gives viewer
        // positions 0, 1, 2 and titles "1 of 3" to "3 of 3".
        add(1, "m-photo", 3, photo, "Fresh bread");
        add(3, "m-video", 2, video, null);
        add(13, "m-gif", 1, photo, null);
    }

    void add(int type, String key, long time, File file, String caption) {
        ContentValues v = new ContentValues();
        v.put("message_type", type);
        v.put("key_id", key);
        v.put("from_me", 1);
        // A larger time offset means a newer message.
        v.put("timestamp", 1_700_000_000_000L + time);
        v.put("text", caption);
        v.put("file_path", file.getPath());
        v.put("duration", 12);
        app.get(MessageStore.class).addMessage(new ChatJid(CHAT), v);
    }

    /** The gallery's media tab, tapped on its first message (the newest: the photo), opens the viewer. */
    MediaViewFragment openFromGallery() throws Exception {
        Intent intent = new Intent(app, MediaGalleryActivity.class).putExtra("jid", CHAT);
        MediaGalleryActivity gallery = Robolectric.buildActivity(MediaGalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((GalleryFragmentBase) gallery.getSupportFragmentManager().getFragments().get(0)).list;
        // The list has no children until it is measured and laid out, so there would be nothing to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        // In the laid-out list, the first message's cell is child 1, not child 0.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        // The viewer is built from the intent the gallery recorded, because the shadow only
        // records a started activity and never launches it.
        ActivityController<MediaViewActivity> viewer = Robolectric.buildActivity(MediaViewActivity.class, started).setup().visible();
        // Thumbnails load through the loader's queue. Draining it binds them before the assertions
        // run.
        VideoComposerJobsTest.drainThumbnails(app.get(ThumbnailLoader.class));
        return (MediaViewFragment) viewer.get().getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Jumps the pager without animation, then lays it out so the pages around the new position are
     * created and bound.
     */
    void page(MediaViewFragment fragment, int position) throws Exception {
        fragment.mediaContainer.setCurrentItem(position, false);
        fragment.mediaContainer.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        fragment.mediaContainer.layout(0, 0, 320, 470);
        VideoComposerJobsTest.drainThumbnails(app.get(ThumbnailLoader.class));
    }

    @Test
    public void viewerPagesThroughChatMedia() throws Exception {
        MediaViewFragment fragment = openFromGallery();
        assertEquals("1 of 3", fragment.toolbar.getTitle().toString());
        TextView caption = fragment.mediaContainer.getChildAt(0).findViewById(R.id.caption);
        assertEquals("Fresh bread", caption.getText().toString());
        assertTrue(fragment.isLoaded);
        assertEquals(View.VISIBLE, fragment.mediaContainer.getChildAt(0).findViewById(R.id.footer).getVisibility());
        page(fragment, 2);
        assertEquals("3 of 3", fragment.toolbar.getTitle().toString());
        VideoPlayerHolder gif = fragment.videoPlayerHolder;
        assertTrue(gif.gifMode && gif.isPlaying());
        // Leaving the GIF two pages behind releases its player.
        page(fragment, 0);
        assertFalse(fragment.exoPlayers.containsValue(gif));
        assertTrue(gif.player.released);
    }

    @Test
    public void eachPageGetsThumbnailAndTapAction() throws Exception {
        MediaViewFragment fragment = openFromGallery();
        View photoPage = fragment.mediaContainer.getChildAt(0);
        PhotoView picture = (PhotoView) ((android.view.ViewGroup) photoPage).getChildAt(0);
        assertEquals(40, picture.getDrawable().getIntrinsicWidth());
        picture.performClick();
        assertTrue(fragment.isInFullscreen());
        assertEquals(View.GONE, fragment.toolbar.getVisibility());
        page(fragment, 1);
        View videoPage = fragment.mediaContainer.getChildAt(1);
        PhotoView still = videoPage.findViewById(R.id.thumbnail);
        VideoPlayerHolder video = fragment.exoPlayers.get(fragment.mediaList.getItem(1).key);
        assertFalse(video.isPlaying());
        still.performClick();
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, still.getVisibility());
    }

    @Test
    public void draggingViewerDismissesIt() throws Exception {
        MediaViewFragment fragment = openFromGallery();
        page(fragment, 1);
        VideoPlayerHolder video = fragment.videoPlayerHolder;
        // The drag must be shown to pause playback, so the video is started first.
        video.start();
        DragDismissLayout panel = (DragDismissLayout) fragment.getView();
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp; only their y values matter. A 94 px pull already pauses
        // playback and fades the toolbar.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 100, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 160, 194, 0));
        assertFalse(video.isPlaying());
        assertTrue(fragment.toolbar.getAlpha() < 1f);
        // A pull to y = 400 followed by a release is far enough to finish the viewer.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 160, 400, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 160, 400, 0));
        assertTrue(fragment.requireActivity().isFinishing());
    }

    /**
     * Sends a single event at x = 160 with the given action and y.
     */
    void touch(View view, int action, int y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 160, y, 0));
    }

    @Test
    public void viewerHidesControls() throws Exception {
        MediaViewFragment fragment = openFromGallery();
        page(fragment, 1);
        View videoPage = fragment.mediaContainer.getChildAt(1);
        ExoPlaybackControlView controls = videoPage.findViewById(R.id.controlView);
        View video = videoPage.findViewById(R.id.video_view);
        // playing: the still is gone and touches reach the video
        videoPage.findViewById(R.id.thumbnail).performClick();
        // A lone ACTION_UP is enough to count as a tap here.
        touch(video, MotionEvent.ACTION_UP, 100);
        assertTrue(controls.isShowing());
        // a tap on shown controls goes full screen
        touch(video, MotionEvent.ACTION_UP, 100);
        assertFalse(controls.isShowing());
        assertEquals(View.INVISIBLE, controls.findViewById(R.id.controls).getVisibility());
        assertEquals(View.GONE, fragment.toolbar.getVisibility());
        // Full screen sets exactly these four system UI flags on the page.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN, videoPage.getSystemUiVisibility());
        // a short drag shows them for the viewer's delay
        View panel = fragment.getView();
        // A 30 px drag is too short to dismiss, so it only brings the controls and toolbar back.
        touch(panel, MotionEvent.ACTION_DOWN, 100);
        touch(panel, MotionEvent.ACTION_MOVE, 130);
        touch(panel, MotionEvent.ACTION_UP, 130);
        assertTrue(controls.isShowing());
        assertEquals(View.VISIBLE, fragment.toolbar.getVisibility());
        // Within 3000 ms the viewer's delay runs out and the controls hide again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertFalse(controls.isShowing());
        assertEquals(View.GONE, fragment.toolbar.getVisibility());
    }
}
