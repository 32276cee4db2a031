package app.attachment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import server.BusinessServer;

/**
 * Loads product images after the current frame: from the app's server by url, from the phone
 * through a ThumbnailTask, or from one of the app's media files.
 */
public class ProductImageLoader {
    public final BusinessServer server;
    /**
     * Work is posted to the main looper, so each body runs later on the main thread and may touch
     * views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ProductImageLoader(BusinessServer server) {
        this.server = server;
    }

    public void load(String url, ImageView view) {
        handler.post(() -> {
            byte[] bytes = server.getMedia(url);
            // With no bytes, the view keeps what it shows. A failed decode returns null and clears
            // the image.
            if (bytes != null) {
                view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        });
    }

    public void execute(ThumbnailTask task, Callback callback) {
        handler.post(() -> {
            Bitmap bitmap = task.load();
            // A null bitmap is dropped, and the callback is never told.
            if (bitmap != null) {
                callback.onMediaLoaded(bitmap);
            }
        });
    }

    /** Decodes the file at 1/sampleSize of its size; the error handler gets the request it could not read. */
    public void fetch(MediaLoadRequest request, int sampleSize, Callback callback, Callback errorHandler, View target) {
        handler.post(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inSampleSize 4, a 4000x3000 image decodes as 1000x750. Values below 1 count as
            // 1, and other values are rounded down to a power of two.
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(request.file.getPath(), options);
            if (bitmap != null) {
                callback.onMediaLoaded(bitmap);
            } else {
                // The handler gets the request rather than an exception, so it knows which file
                // failed to decode.
                errorHandler.accept(request);
            }
        });
    }
}
