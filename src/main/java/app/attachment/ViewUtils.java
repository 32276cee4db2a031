package app.attachment;

import android.view.View;

public final class ViewUtils {
    public static <T extends View> T findById(View view, int id) {
        return view.findViewById(id);
    }

    public static View requireViewById(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new IllegalArgumentException("no view with id " + id);
        }
        return found;
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
