package app.attachment;

import android.view.View;

import com.lanvedor.mediaview.MediaViewBaseFragment;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

/** What goes in full screen (case 47): the button, the viewer's toolbar, the controls over the video, and the system bars of the root. */
public class FullscreenView {
    public final FullscreenController controller;
    public final MediaViewBaseFragment toolbar;
    public final ExoPlaybackControlView overlay;
    public final View rootView;

    /**
     * All four are stored as given; none is checked for null.
     */
    public FullscreenView(FullscreenController controller, MediaViewBaseFragment toolbar, ExoPlaybackControlView overlay, View rootView) {
        this.controller = controller;
        this.toolbar = toolbar;
        this.overlay = overlay;
        this.rootView = rootView;
    }
}
