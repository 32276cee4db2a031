package app.attachment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/** A drawable turned to face the reading direction of the app's language. */
public class TintedDrawable extends InsetDrawable {
    public final boolean mirrored;

    public TintedDrawable(WhatsAppLocale locale, Drawable drawable) {
        super(drawable, 0);
        this.mirrored = !locale.isLeftToRight();
        // Auto-mirroring flips the image when the layout direction is right to left.
        setAutoMirrored(true);
    }
}
