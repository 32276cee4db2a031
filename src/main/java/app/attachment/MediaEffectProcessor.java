package app.attachment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** A named colour filter drawn over an image; "bw" is the one the app offers. */
public class MediaEffectProcessor {
    /**
     * The colour matrix of the filter.
     */
    public final ColorMatrix params;

    public MediaEffectProcessor(ColorMatrix params) {
        this.params = params;
    }

    /** The processor of the filter name, or null for a name the app does not know. */
    public static MediaEffectProcessor create(String filterName, Context context, ContactCache cache, WhatsAppLocale locale, QuickReplyStoreManager storeManager) {
        // Any other name, null included, gets no processor.
        if (!"bw".equals(filterName)) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 keeps only the brightness, so the image turns grey.
        matrix.setSaturation(0);
        return new MediaEffectProcessor(matrix);
    }

    /** Draws the filtered image over the (mutable) bitmap. */
    public void apply(Bitmap bitmap, ColorMatrix matrix) {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The bitmap cannot be both source and target, so the source is a copy. Canvas throws on
        // an immutable bitmap.
        new Canvas(bitmap).drawBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false), 0, 0, paint);
    }
}
