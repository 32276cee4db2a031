package app.attachment;

import com.lanvedor.mediaview.MediaViewFragment;

/** A stream that fails: its page shows the error frame with retry. */
public class StreamingListener implements VideoPlayerBase.Listener {
    public final VideoPlayerHolder holder;

    public StreamingListener(MediaViewFragment fragment, VideoMessage message, VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(VideoPlayerBase player) {
        // 0 is View.VISIBLE.
        holder.playerView.errorFrames.errorFrame.setVisibility(0);
    }
}
