package common;

import app.attachment.VideoPlayerBase;

import com.Business3.R;
import com.lanvedor.mediacomposer.VideoComposerFragment;

/** A video page whose video cannot play: the user is told. */
public class VideoPlaybackListener implements VideoPlayerBase.Listener {
    public final VideoComposerFragment fragment;

    public VideoPlaybackListener(VideoComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VideoPlayerBase player) {
        // Only a message: the player and the page stay as they are, and nothing retries.
        fragment.globalUi.showMessage(R.string.media_view_cannot_play, 0);
    }
}
