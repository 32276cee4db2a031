package app.attachment;

import java.util.List;

/** A page of a catalog as the server sent it; nextPageToken is null on the last page. */
public class ShopPage {
    public List<Product> products;
    /**
     * Null unless the request asked for collections with Boolean.TRUE.
     */
    public List<ProductCollection> collections;
    public String nextPageToken;
}
