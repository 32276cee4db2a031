package app.attachment;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Colors {
    /**
     * Same lookup as ColorResolver.resolveColor: resource id in, colour out.
     */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
