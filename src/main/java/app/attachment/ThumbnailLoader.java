package app.attachment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import android.widget.ImageView;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads thumbnails off the main thread, keeps recent ones, and hands each to its callback on the main thread. */
public class ThumbnailLoader {
    public final BitmapCache cache = new BitmapCache(64); // SKELETON
    public final java.util.ArrayList<Object> requests = new java.util.ArrayList<>(); // SKELETON
    public boolean stopped; // SKELETON
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void load(QuickReplyThumbnailRequest request, Callback callback) {
        Bitmap cached = (Bitmap) cache.get(request.getKey());
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = request.load();
            handler.post(() -> {
                if (bitmap != null) {
                    cache.put(request.getKey(), bitmap);
                }
                callback.onResult(bitmap);
            });
        });
    }

    public void loadThumbnail(ThumbnailKey key, ThumbnailCallback callback) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    /** The longest side of a viewer's thumbnail: the screen's longer side. */
    public int getSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** A media message's picture from its file (none for a video or a missing file), sampled down to the listener's size. */
    public void loadThumbnail(MediaMessage message, View view, PhotoLoadListener listener, boolean full) {
        int size = listener.getThumbnailSize();
        File file = message.mediaData != null && !MediaTypeUtils.isVideo(message.mediaType) ? message.mediaData.file : null;
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] bytes = file != null ? Files.readAllBytes(file.toPath()) : new byte[0];
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > size * 2) {
                    options.inSampleSize *= 2;
                }
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            } catch (IOException e) {
                // An unreadable file gets the type's icon.
            }
            Bitmap result = bitmap;
            handler.post(() -> listener.onImageLoaded(view, result, message));
        });
    }

    /** The product's thumbnail (its stored bytes), decoded in the background, kept by id. */
    public void loadThumbnail(ProductMessage message, ImageView view, Callback callback, String thumbnailId) {
        Bitmap cached = (Bitmap) cache.get(thumbnailId);
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        byte[] bytes = message.thumbnail;
        executor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            handler.post(() -> {
                if (bitmap != null) {
                    cache.put(thumbnailId, bitmap);
                }
                callback.onResult(bitmap);
            });
        });
    }
}
