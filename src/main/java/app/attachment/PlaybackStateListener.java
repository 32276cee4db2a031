package app.attachment;

import com.lanvedor.mediaview.MediaViewFragment;

/** The controls' play button: plays or pauses the page's video; the viewer keeps the state. */
public class PlaybackStateListener {
    public final MediaViewFragment fragment;
    public final VideoPlayerHolder holder;

    public PlaybackStateListener(MediaViewFragment fragment, VideoPlayerHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    public void onPlayPause() {
        if (holder.isPlaying()) {
            holder.pause();
        } else {
            holder.start();
        }
        // The state is read after the toggle, so it reflects what the player did: 3 while playing,
        // 4 otherwise.
        fragment.playerState = holder.isPlaying() ? 3 : 4;
    }
}
