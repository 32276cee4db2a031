package app.attachment;

import android.os.SystemClock;

/**
 * Stand-in for the ExoPlayer engine, which no served package provides here: it decodes and shows
 * nothing; it keeps play/pause and the position on the clock, capped at the duration when known.
 */
public class ExoPlayerWrapper {
    public final long durationMs;
    public boolean playWhenReady;
    public boolean released;
    public long positionMs;
    public long since;

    public ExoPlayerWrapper(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setPlayWhenReady(boolean play) {
        positionMs = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        playWhenReady = play && !released;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public long getCurrentPosition() {
        long position = playWhenReady ? positionMs + SystemClock.uptimeMillis() - since : positionMs;
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    public void release() {
        setPlayWhenReady(false);
        released = true;
    }
}
