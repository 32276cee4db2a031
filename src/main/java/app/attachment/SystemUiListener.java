package app.attachment;

import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** The system bars coming back bring a video's controls with them. */
public class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final ExoPlaybackControlView controlView;

    public SystemUiListener(MediaViewFragment fragment, VideoPlayerHolder holder, ExoPlaybackControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The flag cleared means the bars are back. Controls are only shown here, never hidden
        // when the bars go.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            controlView.show();
        }
    }
}
