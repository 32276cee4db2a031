package app.attachment;

import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** Retry on a failed stream: the error frame hides and the stream opens again. */
public class RetryListener implements View.OnClickListener {
    public final ExoPlaybackControlView controlView;
    public final VideoPlayerHolder holder;

    /**
     * Only the control view and player holder are kept.
     */
    public RetryListener(MediaViewFragment fragment, VideoMessage message, ExoPlaybackControlView controlView, VideoPlayerHolder holder) {
        this.controlView = controlView;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Hidden first so the error frame isn't left over the restarted stream.
        controlView.errorView.setVisibility(View.GONE);
        holder.start();
    }
}
