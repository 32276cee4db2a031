package app.attachment;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public final class ViewUtils {
    public static <T extends View> T findById(View view, int id) {
        return view.findViewById(id);
    }

    /** The view of that id, which must be there. */
    public static View findView(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            // getResourceName throws Resources.NotFoundException for an id that is not a resource,
            // instead of this message.
            throw new IllegalArgumentException("No view " + view.getResources().getResourceName(id));
        }
        return found;
    }

    public static void setTransitionName(View view, String name) {
        ViewCompat.setTransitionName(view, name);
    }

    public static void setOnApplyWindowInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static View requireViewById(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            // Unlike findView, the message gives only the numeric id.
            throw new IllegalArgumentException("no view with id " + id);
        }
        return found;
    }

    /** Sets the margins, start and end swapped for a right-to-left language. */
    public static void setMargins(WhatsAppLocale locale, View view, int start, int top, int end, int bottom) {
        // The cast fails unless the parent supplies margin-capable layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Right to left swaps start and end: start 16, end 0 gives left 0, right 16.
        params.setMargins(locale.isRtl() ? end : start, top, locale.isRtl() ? start : end, bottom);
        // The params are set again so the view lays out with the new margins.
        view.setLayoutParams(params);
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
