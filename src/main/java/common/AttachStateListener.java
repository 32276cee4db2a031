package common;

import android.view.View;

import com.lanvedor.mediacomposer.VideoComposerFragment;

/** The video page's player view: off the window its playback stops; back on, it shows the frame it showed. */
public class AttachStateListener implements View.OnAttachStateChangeListener {
    public final VideoComposerFragment fragment;

    public AttachStateListener(VideoComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // -1 means no saved position. It is cleared after the seek, so a later attach does not
        // seek again.
        if (fragment.pendingSeekPosition >= 0 && fragment.videoPlayer != null) {
            fragment.videoPlayer.seekTo((int) fragment.pendingSeekPosition);
            fragment.pendingSeekPosition = -1L;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // After onDestroyView the player is released and gone.
        if (fragment.videoPlayer != null) {
            fragment.pausePlayback();
            // Saved after pausing, so it is the frame on screen when the view left the window.
            fragment.pendingSeekPosition = fragment.videoPlayer.getCurrentPosition();
        }
    }
}
