package app.attachment;

import com.lanvedor.videoplayback.ExoPlaybackControlView;
import com.lanvedor.videoplayback.ExoPlayerErrorFrame;

/** A video page's error frame and the controls it shows over. */
public class ErrorFrameController {
    public final ExoPlayerErrorFrame errorFrame;

    public ErrorFrameController(ExoPlayerErrorFrame errorFrame, ExoPlaybackControlView controlView, boolean retryable) {
        this.errorFrame = errorFrame;
    }
}
