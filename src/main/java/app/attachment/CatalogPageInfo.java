package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** What the app holds of one business's catalog; hasMore while pages remain on the server. */
public class CatalogPageInfo {
    public final List<Product> products = new ArrayList<>();
    /**
     * This list is not created here and stays null until it is set.
     */
    public List<ProductCollection> collections;
    public boolean hasMore;
}
