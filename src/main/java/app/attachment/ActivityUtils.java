package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts the app's screens. */
public class ActivityUtils {
    public void startActivity(Context context, Intent intent) {
        // A non-activity context has no task of its own, so the new screen needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True only once onDestroy has run; a finishing activity may still report false.
     */
    public static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }

    /** Starts the screen; the origin names the screen that asked (for logs). */
    public void startActivity(Activity activity, Intent intent, String origin) {
        // The origin is not passed on; the start is the same as without it.
        startActivity((Context) activity, intent);
    }
}
