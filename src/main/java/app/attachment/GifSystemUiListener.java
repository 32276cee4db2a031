package app.attachment;

import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;

/** The system bars coming back over a GIF bring the viewer's chrome with them. */
public class GifSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final MediaViewFragment fragment;

    public GifSystemUiListener(MediaViewFragment fragment, VideoPlayerHolder holder) {
        this.fragment = fragment;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A cleared fullscreen flag means the bars are back. Going full screen again does nothing
        // here.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            fragment.setControlsVisible(true, true);
        }
    }
}
