package app.attachment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** A message's loaded thumbnail, shown until the full picture replaces it. */
public class BitmapPlaceholderDrawable extends BitmapDrawable {
    /**
     * The message this thumbnail was loaded for; it is fixed once set.
     */
    public final MediaMessage message;

    public BitmapPlaceholderDrawable(MediaMessage message, Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.message = message;
    }
}
