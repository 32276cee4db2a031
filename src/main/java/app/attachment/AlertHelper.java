package app.attachment;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

public final class AlertHelper {
    /** Whether the activity can no longer show a dialog. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** Shows the activity's dialog of this id (its onCreateDialog makes it). */
    public static void showAlert(Activity activity, int id) {
        activity.showDialog(id);
    }

    /** Gives a tappable row the theme's touch feedback. */
    public static void applyRipple(View view) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setBackgroundResource(value.resourceId);
    }
}
