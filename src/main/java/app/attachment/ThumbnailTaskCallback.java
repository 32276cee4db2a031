package app.attachment;

import android.graphics.Bitmap;

import com.lanvedor.components.button.ThumbnailButton;

/** Puts a loaded thumbnail on its button, unless the button now shows another image. */
public class ThumbnailTaskCallback implements Callback {
    public final ThumbnailButton button;
    public final ProductImage image;

    public ThumbnailTaskCallback(ThumbnailButton button, ProductImage image) {
        this.button = button;
        this.image = image;
    }

    @Override
    public void onMediaLoaded(Object bitmap) {
        // The tag holds the hash of the image the button now shows, so a recycled button showing
        // another image ignores this late result.
        if (Integer.valueOf(image.hashCode()).equals(button.getTag())) {
            button.setImageBitmap((Bitmap) bitmap);
        }
    }
}
