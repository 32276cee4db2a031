package com.lanvedor.mediacomposer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.Business3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.attachment.BusinessApplication;
import app.attachment.ExecutorProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComposerPreparesImagesTest {
    @Test
    public void composerPreparesEachPickedImage() throws Exception {
        BusinessApplication app = (BusinessApplication) RuntimeEnvironment.getApplication();
        File image = new File(app.getFilesDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File video = VideoComposerJobsTest.video("clip.mp4");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(image));
        uris.add(Uri.fromFile(video));
        // the load waits while the resumed composer shows its progress (case 45)
        ExecutorProvider workers = app.get(ExecutorProvider.class);
        // Holds the worker for up to a minute, so the load queued by setup stays pending while the
        // progress is checked.
        CountDownLatch loading = new CountDownLatch(1);
        workers.executor.submit(() -> loading.await(1, TimeUnit.MINUTES));
        ActivityController<MediaComposerActivity> controller = Robolectric.buildActivity(MediaComposerActivity.class, new Intent().putParcelableArrayListExtra("media_uris", uris)).setup();
        MediaComposerActivity composer = controller.get();
        assertEquals(View.VISIBLE, composer.findViewById(R.id.progress).getVisibility());
        // Images get no job until the load has finished.
        assertTrue(composer.pendingJobs.isEmpty());

        // Releases the worker. The empty task below returns only after the load queued behind it.
        loading.countDown();
        workers.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, composer.findViewById(R.id.progress).getVisibility());
        // the image gets its job, the video (type 3) none
        assertEquals(Collections.singleton(uris.get(0)), composer.pendingJobs.keySet());
        assertEquals(3, composer.mediaStore.get(uris.get(1)).type);
        // Waits up to 5 s for the image's JPEG. The file must be non-empty and end in ".jpg".
        File jpeg = composer.pendingJobs.get(uris.get(0)).future.get(5, TimeUnit.SECONDS);
        assertTrue(jpeg.getName().endsWith(".jpg") && jpeg.length() > 0);
        // resumed again: the image keeps its one job
        Object job = composer.pendingJobs.get(uris.get(0));
        // A second resume must not start another job for an image that already has one.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(job, composer.pendingJobs.get(uris.get(0)));
    }
}
