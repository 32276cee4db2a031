package app.attachment;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewUtils {
    public static <T extends View> T findById(View view, int id) {
        return view.findViewById(id);
    }

    /** The view of that id, which must be there. */
    public static View findView(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("No view " + view.getResources().getResourceName(id));
        }
        return found;
    }

    public static void setImportantForAccessibility(View view, int mode) {
        ViewCompat.setImportantForAccessibility(view, mode);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
