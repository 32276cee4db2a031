package common;

import com.lanvedor.mediacomposer.VideoComposerFragment;

/** The trim timeline's end handle, dragged to a new time. */
public class TimelineEndListener extends TimelineStartListener {
    public TimelineEndListener(VideoComposerFragment fragment) {
        super(fragment);
    }

    @Override
    public void onMoved(long ms) {
        // Only the end moves; the start stays, and the player seeks to the end frame.
        fragment.trimEnd = ms;
        trimmed(ms);
    }
}
