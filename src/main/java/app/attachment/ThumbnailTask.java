package app.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;

/** Makes a square thumbnail of an image on the phone. */
public class ThumbnailTask {
    public final Fragment fragment;
    public final Uri uri;
    public final int size;

    public ThumbnailTask(Fragment fragment, Uri uri, int size) {
        this.fragment = fragment;
        this.uri = uri;
        this.size = size;
    }

    /** The thumbnail, or null when the fragment is gone or the image can't be read. */
    public Bitmap load() {
        // getContext is null once the fragment is detached, so a late load returns null instead of
        // throwing.
        Context context = fragment.getContext();
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, such as a non-image file.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Center-crops to a square, so a 400x300 image at size 100 gives a 100x100 crop.
            return bitmap == null ? null : ThumbnailUtils.extractThumbnail(bitmap, size, size);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
