package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class AutoDownloadPolicy {
    public boolean isAllowed(MediaMessage message) { throw new UnsupportedOperationException("skeleton"); }
    public boolean isAllowedOnNetwork(int networkType, MediaMessage message) { throw new UnsupportedOperationException("skeleton"); }
}
