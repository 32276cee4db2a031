package com.facebook.redex;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.view.View;
import android.widget.*;

import com.Business3.R;
import com.google.common.util.concurrent.MoreExecutors;
import com.lanvedor.gif_search.GifCacheItemSerializable;
import com.lanvedor.group.NewGroup;
import com.lanvedor.mediacomposer.doodle.DoodleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.time.Duration;
import java.util.*;

import app.MessageStore;
import app.attachment.*;
import server.BusinessServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * JUnit builds a new instance for each test and Robolectric gives each test a fresh application,
 * so every test gets its own server, store and empty recording list.
 */
@RunWith(RobolectricTestRunner.class)
public class PostedActionsTest {
    BusinessApplication app = (BusinessApplication) RuntimeEnvironment.getApplication();
    BusinessServer server = app.get(BusinessServer.class);
    MessageStore store = app.get(MessageStore.class);
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Records the order in which callbacks and tasks run. The assertions compare its toString, so
     * both the order and any extra entries count.
     */
    List<String> ran = new ArrayList<>();

    /**
     * Runs the posted action on the test thread straight away, so its effect can be asserted on
     * the next line.
     */
    void run(Object target, int type) {
        new RunnableEBaseShape0S0100000_I0(target, type).run();
    }

    /**
     * Stores an incoming (from_me 0), untransferred message of the given type in chat "c", and
     * gives the server id's bytes as its media. Example: "image" downloads as 5 bytes, which the
     * test checks. The request's callback appends id to ran.
     */
    AutoDownloadRequest received(int type, String id) {
        ContentValues v = new ContentValues();
        v.put("message_type", type);
        v.put("key_id", id);
        v.put("from_me", 0);
        v.put("timestamp", 1);
        v.put("transferred", 0);
        store.addMessage(new ChatJid("c"), v);
        server.messageMedia.put(id, id.getBytes());
        return new AutoDownloadRequest(2, store.getMessage(new MessageKey(new ChatJid("c"), false, id)), 0, 0, () -> ran.add(id));
    }

    /**
     * The main looper is drained before the download queue's looper, so work handed from the first
     * to the second by the same change also runs.
     */
    void network(NetworkInfo info) {
        shadowOf(cm).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        shadowOf(app.get(MediaDownloadManager.class).queue.getLooper()).idle();
    }

    /** Media wait offline; on mobile data the image downloads, not the video. */
    @Test
    public void downloadsAndUploads() {
        AutoDownloadController auto = app.get(AutoDownloadController.class);
        AutoDownloadRequest image = received(1, "image");
        auto.pendingRequests.add(received(3, "video"));
        auto.pendingRequests.add(image);
        // Must be read before network(null) replaces it, or there is nothing to restore.
        NetworkInfo mobile = cm.getActiveNetworkInfo(); // the default
        // Going offline and back on is what processes the pending requests. On this network only
        // the image's callback runs.
        network(null);
        network(mobile);
        assertEquals("[image]", ran.toString());
        assertEquals(5, store.getMessage(image.message.key).mediaData.file.length());
        shadowOf(getMainLooper()).runOneTask();
        assertTrue(app.get(MediaDownloadManager.class).downloading.contains(image.message.key));
        MessageFactory messages = new MessageFactory();
        UploadProgress upload = new UploadProgress(app.get(ExecutorProvider.class), messages, messages.createReference(0, "u"), false);
        run(upload, 40);
        assertTrue(messages.inFlight.contains(upload.key));
        ThumbnailRequest request = new ThumbnailRequest(server.uploadMedia(new byte[]{7}));
        run(new MediaTask(new DownloadScheduler(server), request, MoreExecutors.newDirectExecutorService()), 41);
        assertArrayEquals(new byte[]{7}, request.thumbnail);
        app.get(TaskScheduler.class).pending.add(() -> ran.add("task"));
        run(app.get(TaskScheduler.class), 42);
        assertEquals("[image, task]", ran.toString());
    }

    @Test
    public void doodleClockFollowsTime() {
        DoodleView view = new DoodleView(app, null);
        DoodleClock clock = new DoodleClock(app.get(WhatsAppLocale.class), 40);
        view.addItem(clock);
        // A minute no clock shows, so the next assertion proves a refresh ran within the second.
        clock.minute = -1;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(-1, clock.minute);
        // The refresh stays posted after the clock is removed, and is dropped only at the next
        // tick.
        view.model.items.remove(clock);
        assertTrue(view.handler.hasCallbacks(view.refreshRunnable));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(view.handler.hasCallbacks(view.refreshRunnable));
    }

    /** The small posted actions. */
    @Test
    public void smallPostedActions() throws Exception {
        ToggleGuard popup = new ToggleGuard(activity);
        popup.setContentView(new View(activity));
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        run(new ProgressGuard(popup), 43);
        assertFalse(popup.isActive());
        ImageView toggle = new ImageView(activity);
        run(new KeyboardToggleHolder(popup, toggle), 23);
        assertEquals(R.drawable.ib_keyboard, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        ResetController reset = new ResetController();
        reset.pendingTask = new ResettableTask(app.getMainThreadHandler(), () -> ran.add("reset"), 0);
        run(new ResetHolder(reset), 4);
        // The file exists when created, so the later check shows the action deleted it.
        File gif = File.createTempFile("gif", null);
        run(new GifCacheItemSerializable(gif.getPath()), 2);
        assertFalse(gif.exists());
        run(activity, 6);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        NewGroup group = Robolectric.buildActivity(NewGroup.class).setup().get();
        View create = group.findViewById(R.id.create_group);
        assertFalse(create.isEnabled());
        EditText subject = group.findViewById(R.id.group_subject);
        // With 6, "Bakers Guild" (12 characters) is cut to its first 6, "Bakers".
        new TextInputWatcher(subject, 6);
        subject.setText("Bakers Guild");
        app.get(FileChangeListeners.class).listeners.add(() -> ran.add("changed"));
        // gif now names a new temp file, copied to its path plus "2". The listener entry appears
        // only after the main looper is drained.
        FileCopyUtils.copyFile(app.get(FileChangeListeners.class), gif = File.createTempFile("img", null), new File(gif + "2"), true);
        shadowOf(getMainLooper()).idle();
        assertTrue(create.isEnabled());
        assertEquals("Bakers", subject.getText().toString());
        assertEquals("[changed]", ran.toString());
    }
}
