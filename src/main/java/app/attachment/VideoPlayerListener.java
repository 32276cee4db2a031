package app.attachment;

import com.Business3.R;
import com.lanvedor.mediaview.MediaViewFragment;

/** A GIF that cannot play: the viewer says so. */
public class VideoPlayerListener implements VideoPlayerBase.Listener {
    public final MediaViewFragment fragment;

    public VideoPlayerListener(MediaViewFragment fragment, VideoPlayerBase player) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VideoPlayerBase player) {
        // Any player error gives the same cannot-play message, whatever went wrong.
        fragment.globalUi.showMessage(R.string.media_view_cannot_play, 0);
    }
}
