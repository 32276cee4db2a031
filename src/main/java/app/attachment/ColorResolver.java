package app.attachment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class ColorResolver {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static int resolveColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable resolveDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
