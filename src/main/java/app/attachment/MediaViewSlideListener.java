/*
 * Reacts to the sliding panel that drags the media viewer away. As the panel moves, it fades the
 * background, the toolbar, each page's footer and sometimes the media container. It pauses video
 * when the panel state becomes 1, and forwards expand and slide events to the fragment's panel
 * callbacks when those exist. The fade threshold is fixed at construction and depends on whether
 * the current page is audio or the viewer is not fullscreen.
 */
package app.attachment;

import android.view.View;

import com.Business3.R;
import com.lanvedor.mediaview.MediaViewBaseFragment;
import com.lanvedor.mediaview.MediaViewFragment;
import com.lanvedor.videoplayback.ExoPlaybackControlView;

public class MediaViewSlideListener implements SlidingPanelListener {
    public final MediaViewBaseFragment fragment;
    public final View background;
    /**
     * The openness below which everything is fully transparent.
     */
    public final float alphaThreshold;

    public MediaViewSlideListener(final MediaViewBaseFragment fragment, final View background) {
        this.fragment = fragment;
        this.background = background;
        final boolean audioOrWindowed = fragment.currentFragment instanceof AudioMessageFragment || !fragment.isInFullscreen();

        // A lower threshold of 0.5 for audio or windowed views spreads the fade over half of the
        // drag. Fullscreen media fades only over the last fifth.
        this.alphaThreshold = audioOrWindowed ? 0.5f : 0.8f;
    }

    @Override
    public void onPanelCollapsed(final View view) {
        int audioOrWindowed;
        // Both flags are 0 or 1, so the AND is non-zero only for an image page in a view that is
        // audio-or-windowed. Such a page has its media container hidden before the close is
        // handled.
        if (!(this.fragment.currentFragment instanceof AudioMessageFragment) && this.fragment.isInFullscreen()) {
            audioOrWindowed = 0;
        } else {
            audioOrWindowed = 1;
        }
        if ((audioOrWindowed & ((this.fragment.currentFragment instanceof ImageMessageFragment) ? 1 : 0)) != 0x0) {
            this.fragment.mediaContainer.setAlpha(0.0f);
        }
        this.fragment.onPanelClosed();
    }

    @Override
    public void onPanelStateChanged(final int state) {
        final MediaViewBaseFragment fragment = this.fragment;
        if (fragment instanceof MediaViewFragment) {
            final MediaViewFragment mediaViewFragment = (MediaViewFragment) fragment;
            final VideoPlayerHolder videoPlayerHolder = mediaViewFragment.videoPlayerHolder;
            // State 1 pauses any current video, reveals its controls for 3000 if hidden, and
            // always resets playback state. Any other state resumes playback only for a holder
            // without a control view.
            if (state == 1) {
                if (videoPlayerHolder != null) {
                    videoPlayerHolder.pause();
                    final ExoPlaybackControlView controlView = mediaViewFragment.videoPlayerHolder.controlView;
                    if (controlView != null && !controlView.isShowing()) {
                        controlView.show();
                        controlView.showFor(3000);
                    }
                }
                mediaViewFragment.resetPlaybackState();
            } else if (videoPlayerHolder != null && videoPlayerHolder.controlView == null) {
                final ExoPlayerWrapper player = videoPlayerHolder.player;
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    @Override
    public void onPanelExpanded(final View view) {
        final PanelCallbacks panelCallbacks = this.fragment.getPanelCallbacks();
        if (panelCallbacks != null) {
            panelCallbacks.onPanelExpandedCallback();
        }
    }

    @Override
    public void onPanelSlide(final View view, final float slideOffset) {
        final MediaViewBaseFragment fragment = this.fragment;
        final PanelCallbacks panelCallbacks = fragment.getPanelCallbacks();
        if (panelCallbacks != null) {
            panelCallbacks.onPanelSlideCallback();
        }
        // The slide offset is inverted, so openness is 1 when the panel is fully open and falls toward 0
        // while dragging away.
        final float openness = 1.0f - slideOffset;
        // fully transparent below the threshold, then fades in linearly up to 1
        float alpha;
        if (openness < this.alphaThreshold) {
            alpha = 0.0f;
        } else {
            // Rescales the range from the threshold up to 1 into 0..1. With threshold 0.8 and openness
            // 0.9: (0.9 - 0.8) / 0.2 = 0.5.
            alpha = (openness - this.alphaThreshold) / (1.0f - this.alphaThreshold);
        }
        this.background.setAlpha(alpha);
        fragment.toolbar.setAlpha(alpha);
        // Recomputed on every slide rather than using the constructor's value, because fullscreen
        // can change after construction.
        final boolean audioOrWindowed = fragment.currentFragment instanceof AudioMessageFragment || !fragment.isInFullscreen();

        // The media itself fades only when audio or windowed, and stays opaque in fullscreen.
        if (audioOrWindowed) {
            fragment.mediaContainer.setAlpha(alpha);
        }
        for (int i = 0, childCount = fragment.mediaContainer.getChildCount(); i < childCount; ++i) {
            // Footers use the squared alpha, so they fade faster. At alpha 0.5 a footer is at
            // 0.25.
            fragment.mediaContainer.getChildAt(i).findViewById(R.id.footer).setAlpha(alpha * alpha);
        }
        // Controls are kept visible for the whole drag.
        fragment.setControlsVisible(true, true);
    }
}
