package app.attachment;

/** A row of a catalog list; type is its view type. */
public class CatalogListItem {
    /**
     * Set by each subclass: 1 is a collection footer, 5 a product row, 7 a collection header.
     */
    public final int type;

    public CatalogListItem(int type) {
        this.type = type;
    }
}
