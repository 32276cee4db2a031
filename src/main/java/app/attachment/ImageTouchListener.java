package app.attachment;

import android.view.MotionEvent;
import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** A touch on a video's still: the controls show, and the tap goes on to play it. */
public class ImageTouchListener implements View.OnTouchListener {
    public final ExoPlaybackControlView controlView;

    public ImageTouchListener(MediaViewFragment fragment, VideoMessage message, PhotoView photoView, View thumbnail, ExoPlaybackControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the start of a gesture shows the controls; moves and lifts do nothing here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            controlView.show();
        }
        // Returning false leaves the touch unconsumed, so the view's own tap handling still runs.
        return false;
    }
}
