package common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.Business3.R;
import com.lanvedor.mediacomposer.VideoComposerFragment;
import com.lanvedor.videoplayback.VideoSurfaceView;

/** Shows the video page's first frame on its surface until playback, and reveals the page that waited for it. */
public class ThumbnailCallback implements app.attachment.ThumbnailCallback {
    public final VideoComposerFragment fragment;
    public final VideoSurfaceView videoView;

    public ThumbnailCallback(VideoComposerFragment fragment, VideoSurfaceView videoView) {
        this.fragment = fragment;
        this.videoView = videoView;
    }

    @Override
    public void onThumbnailLoaded(Object thumbnail) {
        // A null frame leaves the background as it was, but the page is still revealed below.
        if (thumbnail != null) {
            videoView.setBackground(new BitmapDrawable(videoView.getResources(), (Bitmap) thumbnail));
        }
        // The initial item waited, unseen, for this frame.
        if (videoView.getAlpha() == 0f && fragment.isAdded()) {
            videoView.setAlpha(1f);
            // The postponed entry transition starts, and the content view is shown with it.
            fragment.requireActivity().startPostponedEnterTransition();
            fragment.requireActivity().findViewById(R.id.content).setVisibility(View.VISIBLE);
        }
    }
}
