package app.attachment;

import android.widget.ImageView;

/** The emoji popup and the button that toggles between it and the keyboard. */
public class KeyboardToggleHolder {
    public final ToggleGuard popup;
    public final ImageView toggleButton;

    /**
     * Only pairs the two; neither is changed here.
     */
    public KeyboardToggleHolder(ToggleGuard popup, ImageView toggleButton) {
        this.popup = popup;
        this.toggleButton = toggleButton;
    }
}
