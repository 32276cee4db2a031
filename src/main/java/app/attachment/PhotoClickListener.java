package app.attachment;

import android.view.View;

/** A tap on a photo page: the viewer's chrome hides (full screen) or shows again. */
public class PhotoClickListener implements View.OnClickListener {
    public final PhotoLoadCallback callback;
    public final MediaMessage message;

    public PhotoClickListener(PhotoLoadCallback callback, MediaMessage message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // In full screen the controls come back; otherwise they hide. The current mode decides the
        // new visibility.
        callback.fragment.setControlsVisible(callback.fragment.isInFullscreen(), true);
    }
}
