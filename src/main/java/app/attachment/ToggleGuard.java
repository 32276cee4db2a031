package app.attachment;

import android.content.Context;
import android.widget.PopupWindow;

/** A popup that is active while it shows; deactivating dismisses it. */
public class ToggleGuard extends PopupWindow {
    public ToggleGuard(Context context) {
        super(context);
    }

    public boolean isActive() {
        return isShowing();
    }

    /** Dismisses the popup, with its window animation or (animate false) without. */
    public void deactivate(boolean animate) {
        // -1 keeps the window's default animation and 0 turns it off; it is set before dismiss so
        // it applies to this dismissal.
        setAnimationStyle(animate ? -1 : 0);
        dismiss();
    }
}
