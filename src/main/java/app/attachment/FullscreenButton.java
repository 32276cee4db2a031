package app.attachment;

import android.view.View;

/** The button over the media that shows while the controls do. */
public class FullscreenButton {
    public final View view;

    public FullscreenButton(View view) {
        this.view = view;
    }
}
