package app.attachment;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads thumbnails off the main thread, keeps recent ones, and hands each to its callback on the main thread. */
public class ThumbnailLoader {
    public final LruCache<String, Bitmap> cache = new LruCache<>(64);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler main = new Handler(Looper.getMainLooper());

    public void load(QuickReplyThumbnailRequest request, Callback callback) {
        Bitmap cached = cache.get(request.getKey());
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = request.load();
            main.post(() -> {
                if (bitmap != null) {
                    cache.put(request.getKey(), bitmap);
                }
                callback.onResult(bitmap);
            });
        });
    }

    /** The product's thumbnail (its stored bytes), decoded in the background, kept by id. */
    public void loadThumbnail(ProductMessage message, ImageView view, Callback callback, String thumbnailId) {
        Bitmap cached = cache.get(thumbnailId);
        if (cached != null) {
            callback.onResult(cached);
            return;
        }
        byte[] bytes = message.thumbnail;
        executor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            main.post(() -> {
                if (bitmap != null) {
                    cache.put(thumbnailId, bitmap);
                }
                callback.onResult(bitmap);
            });
        });
    }
}
