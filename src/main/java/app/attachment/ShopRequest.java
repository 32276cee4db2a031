package app.attachment;

import com.lanvedor.jid.UserJid;

/** A request for a page of a business's catalog; pageToken null asks for the first page. */
public class ShopRequest {
    public final UserJid jid;
    public final String pageToken;
    /**
     * The page size. The queue fetches one more than this to learn whether another page follows.
     */
    public final int limit;
    /**
     * Only Boolean.TRUE asks for collections; null and FALSE both leave them out.
     */
    public final Boolean withCollections;

    // The thumbnail sizes and collection id are for the real server; the stand-in has no images to size.
    public ShopRequest(UserJid jid, String pageToken, int limit, int thumbWidth, int thumbHeight, String collectionId, Boolean withCollections) {
        this.jid = jid;
        this.pageToken = pageToken;
        this.limit = limit;
        this.withCollections = withCollections;
    }
}
