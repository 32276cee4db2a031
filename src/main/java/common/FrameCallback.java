package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class FrameCallback implements app.attachment.ThumbnailKey {
    public FrameCallback(Object fragment) { }
    public String getCacheKey() { throw new UnsupportedOperationException("skeleton"); }
    public Object load() { throw new UnsupportedOperationException("skeleton"); }
}
