package app.attachment;

import android.view.View;
import android.view.WindowInsets;

/** Whether the soft keyboard is up over a view's window. */
public class ImeUtils {
    public boolean isImeVisible(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // Null insets, as for a detached view, count as hidden.
        return insets != null && insets.isVisible(WindowInsets.Type.ime());
    }
}
