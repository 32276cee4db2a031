package app.attachment;

import android.graphics.Bitmap;

/** Stands in for the map renderer's icon factory (play-services' BitmapDescriptorFactory): the stand-in draws the bitmap itself. */
public class MapIconFactory {
    public static Bitmap fromBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
