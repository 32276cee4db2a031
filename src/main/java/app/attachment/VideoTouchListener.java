package app.attachment;

import android.view.MotionEvent;
import android.view.View;

import com.Business3.R;
import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** A tap on a playing video shows its controls and the viewer's, or goes full screen when shown. */
public class VideoTouchListener implements View.OnTouchListener {
    public final MediaViewFragment fragment;
    public final ExoPlaybackControlView controlView;

    public VideoTouchListener(MediaViewFragment fragment, VideoMessage message, PhotoView photoView, View thumbnail, ExoPlaybackControlView controlView) {
        this.fragment = fragment;
        this.controlView = controlView;
        // the page's controls hide through full screen, on a tap here or after the controls' delay
        FullscreenController controller = new FullscreenController();
        controller.button = new FullscreenButton(controlView.findViewById(R.id.controls));
        controlView.hideAction = new RunnableEBaseShape0S0100000_I0(new FullscreenView(controller, fragment, controlView, (View) controlView.getParent()), 47);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger lifting acts, so a tap counts once.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (controlView.isShowing()) {
                // While the controls show, a tap runs the same hide as their timeout.
                controlView.hideAction.run();
            } else {
                controlView.show();
                // The viewer's own controls appear together with the player's.
                fragment.setControlsVisible(true, true);
            }
        }
        // Every event is consumed, so views underneath never get the touch.
        return true;
    }
}
