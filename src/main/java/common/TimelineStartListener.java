package common;

import com.lanvedor.mediacomposer.VideoComposerFragment;

/** The trim timeline's start handle, dragged to a new time. */
public class TimelineStartListener {
    public final VideoComposerFragment fragment;

    public TimelineStartListener(VideoComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onMoved(long ms) {
        fragment.trimStart = ms;
        trimmed(ms);
    }

    /** Either handle: playback stops on the handle's frame; the range is kept for the item and the labels follow. */
    void trimmed(long ms) {
        // Paused before the seek, so the frame shown stays at the handle's time. The player must
        // exist here, because it is not checked.
        fragment.pausePlayback();
        fragment.videoPlayer.seekTo((int) ms);
        // Both ends go to the composer each time, whichever handle moved.
        fragment.getCallbacks().setTrimRange(fragment.mediaUri, fragment.trimStart, fragment.trimEnd);
        fragment.estimateOutputSize();
    }
}
