package app.attachment;

/** The limits of a prepared image: its longest edge in pixels and its JPEG quality. */
public class ThumbnailSpec {
    /**
     * Both values are stored as given; nothing here checks their range.
     */
    public final int maxEdge;
    public final int quality;

    public ThumbnailSpec(int maxEdge, int quality) {
        this.maxEdge = maxEdge;
        this.quality = quality;
    }
}
