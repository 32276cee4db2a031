package app.attachment;

import android.webkit.MimeTypeMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.util.Map;

/** Reads images for editing and for thumbnails. */
public class FilterManager {
    /** Adds the item's edit params to the uri; true when it has any. */
    public static boolean appendEditParams(EditableMediaItem item, Uri.Builder builder) {
        // An empty map leaves the builder unchanged and returns false.
        for (Map.Entry<String, String> param : item.params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return !item.params.isEmpty();
    }

    /** The image of a file uri, scaled down by powers of two to fit maxWidth x maxHeight. */
    public Bitmap loadBitmap(Uri uri, int maxWidth, int maxHeight) throws IOException, MediaFilterException {
        String path = uri.getPath();
        if (path == null) {
            throw new IOException("no file: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that can't be decoded leaves outWidth non-positive.
        if (options.outWidth <= 0) {
            throw new MediaFilterException("not an image: " + uri);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles while twice the current scale would still meet either limit. For 4000x3000 into
        // 1000x1000: at 2, 4000/4 = 1000 still meets the limit, so it goes to 4. At 4, 500 and 375
        // are both below, so it stops. The result is 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth || options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** The short kind of a MIME type ("application/pdf" is "pdf"), or "" when unknown. */
    public static String normalize(String mimeType) {
        // A null type gives "".
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        // Fallback is the subtype after the slash; a leading slash doesn't count. For example,
        // "image/x-foo" gives "x-foo".
        if (extension == null && mimeType != null && mimeType.indexOf('/') > 0) {
            extension = mimeType.substring(mimeType.indexOf('/') + 1);
        }
        // Anything longer than four characters becomes "": "pdf" passes, and "x-foo" gives "".
        return extension == null || extension.length() > 4 ? "" : extension;
    }
}
