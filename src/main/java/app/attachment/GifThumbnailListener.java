package app.attachment;

import android.view.View;

import com.lanvedor.mediaview.PhotoView;

/** A GIF's still hides once it plays. */
public class GifThumbnailListener implements VideoPlayerBase.StateListener {
    public final PhotoView photoView;

    public GifThumbnailListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        // Only hides the still; a pause does not bring it back.
        if (playing) {
            photoView.setVisibility(View.GONE);
        }
    }
}
