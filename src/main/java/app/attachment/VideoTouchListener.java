package app.attachment;

import android.view.MotionEvent;
import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** A tap on a playing video shows its controls, or hides them when shown. */
public class VideoTouchListener implements View.OnTouchListener {
    public final ExoPlaybackControlView controlView;

    public VideoTouchListener(MediaViewFragment fragment, VideoMessage message, PhotoView photoView, View thumbnail, ExoPlaybackControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (controlView.isShowing()) {
                controlView.hide();
            } else {
                controlView.show();
            }
        }
        return true;
    }
}
