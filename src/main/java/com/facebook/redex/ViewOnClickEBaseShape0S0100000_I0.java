package com.facebook.redex;

import android.view.View;

import com.lanvedor.mediacomposer.VideoComposerFragment;

/** A click listener over one object, doing what its type says. */
public class ViewOnClickEBaseShape0S0100000_I0 implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewOnClickEBaseShape0S0100000_I0(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // For types 39 to 42, target must be a VideoComposerFragment. Any other type is ignored.
        switch (type) {
            // The video page's play button, its preview (a listener nothing attaches yet) and a tap on the video.
            case 39:
            case 40:
            case 42:
                ((VideoComposerFragment) target).togglePlayback();
                return;
            case 41: {
                VideoComposerFragment fragment = (VideoComposerFragment) target;
                // The flag flips first, so the button and the size estimate both read the new
                // state.
                fragment.isMuted = !fragment.isMuted;
                fragment.updateMuteButton();
                // Muting drops the audio from the size estimate.
                fragment.estimateOutputSize();
                return;
            }
        }
    }
}
