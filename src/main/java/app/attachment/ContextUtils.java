package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    /** The activity of the given type that the context belongs to, or null. */
    public static Activity findActivity(Context context, Class<? extends Activity> type) {
        while (context instanceof ContextWrapper) {
            if (type.isInstance(context)) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
