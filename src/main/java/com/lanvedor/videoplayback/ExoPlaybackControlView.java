package com.lanvedor.videoplayback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.Business3.R;

import app.attachment.ExoPlayerWrapper;
import app.attachment.PlaybackStateListener;

/** A video page's controls (play/pause, the caption footer) and error frame; shown and hidden over the video. */
public class ExoPlaybackControlView extends FrameLayout {
    public View errorView;
    public boolean autoPlay;
    public long durationMs;
    public ExoPlayerWrapper player;
    public PlaybackStateListener playbackStateListener;
    // the viewer's page sets it to full screen (case 47)
    public Runnable hideAction = this::hide;

    public ExoPlaybackControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        errorView = findViewById(R.id.exoplayer_error_elements);
        // With no listener set, a tap on the controls does nothing.
        findViewById(R.id.controls).setOnClickListener(v -> {
            if (playbackStateListener != null) {
                playbackStateListener.onPlayPause();
            }
        });
    }

    public void setDuration(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setPlayer(ExoPlayerWrapper player) {
        this.player = player;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        // Drops any pending hide, so an earlier showFor timer cannot close controls that were just
        // shown.
        removeCallbacks(hideAction);
        setVisibility(VISIBLE);
        // The controls child is made visible as well as the frame.
        findViewById(R.id.controls).setVisibility(VISIBLE);
    }

    /** Shown, then hidden after the given time. */
    public void showFor(int ms) {
        show();
        // Each call restarts the countdown, because show removed the one before. hideAction must
        // not be replaced while a hide is pending, or that hide can no longer be removed.
        postDelayed(hideAction, ms);
    }

    public void hide() {
        // Hides the whole view; the controls child keeps its own visibility.
        setVisibility(GONE);
    }
}
