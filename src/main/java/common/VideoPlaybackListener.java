package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class VideoPlaybackListener implements app.attachment.VideoPlayerBase.Listener {
    public VideoPlaybackListener(Object fragment) { }
    public void onError(app.attachment.VideoPlayerBase player) { throw new UnsupportedOperationException("skeleton"); }
}
