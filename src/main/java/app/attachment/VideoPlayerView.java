package app.attachment;

import android.content.Context;
import android.view.View;

import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** The surface an Exo player draws on, with its controls and error frame. */
public class VideoPlayerView extends View {
    public final ExoPlayerWrapper player;
    public ExoPlaybackControlView controlView;
    public ErrorFrameController errorFrames;

    public VideoPlayerView(Context context, ExoPlayerWrapper player) {
        super(context);
        // The player is fixed; the controls and error frames can be attached later.
        this.player = player;
    }
}
