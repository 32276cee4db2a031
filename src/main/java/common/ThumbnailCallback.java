package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class ThumbnailCallback implements app.attachment.ThumbnailCallback {
    public ThumbnailCallback(Object fragment, Object view) { }
    public void onThumbnailLoaded(Object thumbnail) { throw new UnsupportedOperationException("skeleton"); }
}
