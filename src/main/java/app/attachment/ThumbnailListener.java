package app.attachment;

import android.view.View;

import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.mediaview.PhotoView;

/** A video's still and its backdrop hide while it plays. */
public class ThumbnailListener implements VideoPlayerBase.StateListener {
    public final View background;
    public final PhotoView photoView;

    public ThumbnailListener(MediaViewFragment fragment, View background, PhotoView photoView, boolean streaming) {
        this.background = background;
        this.photoView = photoView;
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        // Both hide while playing and return on pause or stop, so the still shows between plays.
        background.setVisibility(playing ? View.GONE : View.VISIBLE);
        photoView.setVisibility(playing ? View.GONE : View.VISIBLE);
    }
}
