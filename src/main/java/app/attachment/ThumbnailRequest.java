package app.attachment;

/** A thumbnail to fetch from the server by its url; thumbnail holds what came (null when nothing). */
public class ThumbnailRequest {
    public final String url;
    public byte[] thumbnail;

    public ThumbnailRequest(String url) {
        // The url is fixed for the request's life; only thumbnail changes.
        this.url = url;
    }
}
