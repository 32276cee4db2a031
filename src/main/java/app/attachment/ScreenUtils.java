package app.attachment;

import android.content.Context;

public final class ScreenUtils {
    public static int getScreenWidth(Context context) {
        // In pixels, from the current display metrics, so it changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
