package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public interface MediaComposerCallbacks {
    java.io.File getFile(android.net.Uri uri);
    VideoInfo getVideoInfo(android.net.Uri uri);
    app.attachment.FullscreenController getFullscreenController();
    boolean getMediaExtras(android.net.Uri uri);
    android.net.Uri getInitialMedia();
    boolean isGif(android.net.Uri uri);
    java.util.List<Object> getRecipients();
    android.graphics.Point getTrimRange(android.net.Uri uri);
    void setTrimRange(android.net.Uri uri, long start, long end);
    app.attachment.ThumbnailLoader getThumbnailLoader();
    String getEditPath(android.net.Uri uri);
    String getThumbPath(android.net.Uri uri);
}
