package app.attachment;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import java.io.File;

/** Plays a shared video in the preview. */
public class MediaPreviewView extends FrameLayout {
    public final VideoView videoView;

    public MediaPreviewView(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView);
    }

    public void setFile(Fragment fragment, File file) {
        // A null file leaves the player as it was.
        if (file != null) {
            // getActivity() is null while the fragment is detached.
            videoView.setMediaController(new MediaController(fragment.getActivity()));
            videoView.setVideoURI(Uri.fromFile(file));
        }
    }
}
