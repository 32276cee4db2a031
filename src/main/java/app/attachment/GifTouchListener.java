package app.attachment;

import android.view.MotionEvent;
import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;

/** A tap on a GIF hides the viewer's chrome, or shows it again. */
public class GifTouchListener implements View.OnTouchListener {
    public final MediaViewFragment fragment;

    public GifTouchListener(MediaViewFragment fragment, VideoMessage message, PhotoView photoView, View thumbnail) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acts only when the finger lifts, so one tap toggles once.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // In full screen the controls are shown; otherwise they are hidden.
            fragment.setControlsVisible(fragment.isInFullscreen(), true);
        }
        // Always consumes the touch, so the view's own touch handling never runs.
        return true;
    }
}
