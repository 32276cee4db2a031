package app.attachment;

import android.graphics.Bitmap;

import com.lanvedor.util.Log;

/** A quick reply media item's thumbnail at a size; only images have one (videos keep the placeholder). */
public class QuickReplyThumbnailRequest implements ThumbnailKey {
    public final FilterManager filterManager;
    public final int size;
    public final QuickReplyMedia media;

    public QuickReplyThumbnailRequest(FilterManager filterManager, int size, QuickReplyMedia media) {
        this.filterManager = filterManager;
        this.size = size;
        this.media = media;
    }

    @Override
    public String getCacheKey() {
        // Uri plus size, so one item cached at two sizes gets two keys: uri u at size 96 gives
        // "u@96".
        return media.uri + "@" + size;
    }

    @Override
    public Bitmap load() {
        // Any type other than 1 gets null without reading the file.
        if (media.type != 1) {
            return null;
        }
        try {
            // Square bounds: size is used for both width and height.
            return filterManager.loadBitmap(media.uri, size, size);
        } catch (Exception e) {
            Log.e("quick-reply-thumbnail/unreadable " + media.uri, e);
            return null;
        }
    }
}
