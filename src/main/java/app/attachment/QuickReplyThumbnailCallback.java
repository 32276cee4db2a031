package app.attachment;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows a loaded thumbnail, unless the image view was meanwhile given another one. */
public class QuickReplyThumbnailCallback implements Callback {
    public final ImageView imageView;
    public final String key;

    public QuickReplyThumbnailCallback(ImageView imageView, String key) {
        this.imageView = imageView;
        this.key = key;
        // The tag marks the latest request, so a recycled view with a new key makes older results
        // fail onResult's check.
        imageView.setTag(key);
        // Cleared at once so a reused view doesn't keep showing the previous thumbnail while this
        // one loads.
        imageView.setImageDrawable(null);
    }

    @Override
    public void onResult(Object bitmap) {
        // A null result leaves the view blank.
        if (bitmap != null && key.equals(imageView.getTag())) {
            imageView.setImageBitmap((Bitmap) bitmap);
        }
    }
}
