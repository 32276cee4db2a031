package app.attachment;

/** A row closing a collection's block. */
public class CollectionFooterItem extends CatalogListItem {
    public final String collectionId;

    public CollectionFooterItem(String collectionId) {
        // View type 1 marks a collection footer row.
        super(1);
        this.collectionId = collectionId;
    }
}
