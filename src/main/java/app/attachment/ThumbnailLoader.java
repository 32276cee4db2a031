package app.attachment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import android.widget.ImageView;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/** Loads thumbnails on its one worker thread, keeps recent ones, and hands each to its callback on the main thread. */
public class ThumbnailLoader {
    public final BitmapCache cache = new BitmapCache(64);
    // the queue, oldest first; also the lock the worker waits on
    public final ArrayList<ThumbnailRequestItem> requests = new ArrayList<>();
    public boolean stopped;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Thread worker;

    /** Queues the key for the worker (case 1 of RunnableEBaseShape0S0100000_I0), started by the first request. */
    public void loadThumbnail(ThumbnailKey key, ThumbnailCallback callback) {
        // Adds and notifies under the lock the worker waits on, so a waiting worker wakes for the
        // new request.
        synchronized (requests) {
            requests.add(new ThumbnailRequestItem(key, callback));
            requests.notify();
            // Started on the first request and only once. As a daemon, it doesn't keep the process
            // alive.
            if (worker == null) {
                worker = new Thread(new RunnableEBaseShape0S0100000_I0(this), "thumbnails");
                worker.setDaemon(true);
                worker.start();
            }
        }
    }

    public void load(QuickReplyThumbnailRequest request, Callback callback) {
        // Adapts Callback to ThumbnailCallback.
        loadThumbnail(request, callback::onResult);
    }

    /** The longest side of a viewer's thumbnail: the screen's longer side. */
    public int getSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 1080x1920 gives 1920.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** A media message's picture from its file (none for a video or a missing file), sampled down to the listener's size. */
    public void loadThumbnail(MediaMessage message, View view, PhotoLoadListener listener, boolean full) {
        int size = listener.getThumbnailSize();
        // A video, or a message without media data, gets a null file.
        File file = message.mediaData != null && !MediaTypeUtils.isVideo(message.mediaType) ? message.mediaData.file : null;
        loadThumbnail(new ThumbnailKey() {
            @Override
            public String getCacheKey() {
                // One file at two sizes is cached twice. A null file gives "null@" followed by the
                // size.
                return file + "@" + size;
            }

            @Override
            public Object load() throws Exception {
                // With no file there are zero bytes, so decoding yields no bitmap and the callback
                // gets null.
                byte[] bytes = file != null ? Files.readAllBytes(file.toPath()) : new byte[0];
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only width and height, no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                // Doubles the sample until the longer side is at most twice the size. For example,
                // 4000 px and size 1000 stop at sample 2, which gives 2000.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > size * 2) {
                    options.inSampleSize *= 2;
                }
                // The second pass decodes the pixels at that sample.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            }
        }, result -> listener.onImageLoaded(view, (Bitmap) result, message));
    }

    /** The product's thumbnail (its stored bytes), kept by id. */
    public void loadThumbnail(ProductMessage message, ImageView view, Callback callback, String thumbnailId) {
        byte[] bytes = message.thumbnail;
        loadThumbnail(new ThumbnailKey() {
            @Override
            public String getCacheKey() {
                // Keyed by thumbnailId alone, so one id must always mean one picture.
                return thumbnailId;
            }

            @Override
            public Object load() {
                // A null thumbnail throws here, which answers null.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }, callback::onResult);
    }
}
