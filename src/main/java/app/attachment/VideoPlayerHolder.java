package app.attachment;

import android.content.Context;
import android.net.Uri;

import com.lanvedor.videoplayback.ExoPlaybackControlView;

import java.io.File;

/** A viewer page's Exo player: its view, its controls, and the stream it plays (when streamed). */
public class VideoPlayerHolder extends VideoPlayerBase {
    public final VideoPlayerView playerView;
    public ExoPlaybackControlView controlView;
    public VideoDataSource session;
    public boolean looping;
    public boolean gifMode;
    public boolean streamReady;

    /** A file on the device. */
    public VideoPlayerHolder(GlobalUi globalUi, ThumbnailLoader thumbnails, DeviceServices deviceServices, WhatsAppLocale locale, Object host, Uri uri, VideoSourceFactory sourceFactory, VideoPlaybackParams params) {
        // The file path comes from the uri, and seconds become milliseconds: 12 s gives 12000 ms.
        super((Context) host, new File(uri.getPath()), params.durationSeconds * 1000L);
        playerView = new VideoPlayerView((Context) host, player);
    }

    /** A stream of an incoming video. */
    public VideoPlayerHolder(GlobalUi globalUi, ThumbnailLoader thumbnails, DeviceServices deviceServices, Object host, boolean streaming, Uri uri, StreamingParams params, boolean muted) {
        // A stream has no local file yet, so null goes in its place.
        super((Context) host, null, params.message.duration * 1000L);
        playerView = new VideoPlayerView((Context) host, player);
    }

    /** A stream starts when its session is ready. */
    @Override
    public void start() {
        // A stream whose session is not yet ready opens the session and returns. Playback does not
        // begin from this call.
        if (session != null && !streamReady) {
            session.open();
            return;
        }
        super.start();
    }
}
