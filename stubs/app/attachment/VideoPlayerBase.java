package app.attachment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.lanvedor.videoplayback.VideoSurfaceView;

import java.io.File;

/**
 * Stand-in for the device's video player (the platform player, and the base of the Exo holder),
 * an engine no served package provides here: its view shows nothing; it plays a file that is
 * there (ExoPlayerWrapper keeps play/pause and position) and reports a missing one as an error.
 */
public class VideoPlayerBase {
    public final ExoPlayerWrapper player;
    public final View view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public File file;
    public Listener listener;
    public StateListener stateListener;
    public Runnable frameReadyCallback;
    public int state;
    public boolean autoPlay;

    /** Hears playback errors. */
    public interface Listener {
        void onError(VideoPlayerBase player);
    }

    /** Hears playback starting and stopping. */
    public interface StateListener {
        void onPlayingChanged(boolean playing);
    }

    public VideoPlayerBase(Context context, File file, long durationMs) {
        this(new View(context), file, durationMs);
    }

    public VideoPlayerBase(View view, File file, long durationMs) {
        this.view = view;
        this.file = file;
        this.player = new ExoPlayerWrapper(durationMs);
    }

    public static VideoPlayerBase create(GlobalUi globalUi, ThumbnailLoader thumbnails, DeviceServices deviceServices, WhatsAppLocale locale, Context context, File file, boolean looping, boolean muted, boolean showControls) {
        return new VideoPlayerBase(context, file, 0);
    }

    /** The composer's form: on a VideoSurfaceView when asked, else a plain view. */
    public static VideoPlayerBase create(GlobalUi globalUi, ExecutorProvider executor, DeviceServices deviceServices, WhatsAppLocale locale, Context context, File file, boolean looping, boolean muted, boolean surfaceView) {
        return new VideoPlayerBase(surfaceView ? new VideoSurfaceView(context) : new View(context), file, 0);
    }

    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    public void seekTo(int position) {
        player.positionMs = position;
        player.since = SystemClock.uptimeMillis();
    }

    public Handler getHandler() {
        return handler;
    }

    public static void onFrameReady() {
    }

    public View getView() {
        return view;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isPlaying() {
        return player.getPlayWhenReady();
    }

    public void start() {
        if (file != null && !file.exists()) {
            if (listener != null) {
                listener.onError(this);
            }
            return;
        }
        player.setPlayWhenReady(true);
        if (frameReadyCallback != null) {
            frameReadyCallback.run();
        }
        if (stateListener != null) {
            stateListener.onPlayingChanged(true);
        }
    }

    public void pause() {
        player.setPlayWhenReady(false);
        if (stateListener != null) {
            stateListener.onPlayingChanged(false);
        }
    }

    public void release() {
        player.release();
    }

    public void dispose() {
        stateListener = null;
        listener = null;
    }
}
