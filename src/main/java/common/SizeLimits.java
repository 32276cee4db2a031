package common;

/** What a sent video is made to fit: its file size, the long edge of its frame and its bitrate. */
public class SizeLimits {
    public final int maxSizeMb;
    public final int maxEdge;
    public final int maxBitrate;

    /**
     * Stored as given, with no checks; the size limit is in megabytes.
     */
    public SizeLimits(int maxSizeMb, int maxEdge, int maxBitrate) {
        this.maxSizeMb = maxSizeMb;
        this.maxEdge = maxEdge;
        this.maxBitrate = maxBitrate;
    }
}
