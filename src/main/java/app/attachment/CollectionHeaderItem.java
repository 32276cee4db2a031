package app.attachment;

/** A collection's header row; expanded ones (all but the first) keep a divider above. */
public class CollectionHeaderItem extends CatalogListItem {
    /**
     * Unlike the other fields this is mutable, so it can change without a new item.
     */
    public boolean expanded;
    /** The collection's product count; null shows none. */
    public final Integer itemCount;
    public final String collectionId;
    public final String title;
    /** The collection's place among the catalog's collections. */
    public final int collectionIndex;

    public CollectionHeaderItem(boolean expanded, Integer itemCount, String collectionId, String title, int collectionIndex) {
        // View type 7 marks a collection header row.
        super(7);
        this.expanded = expanded;
        this.itemCount = itemCount;
        this.collectionId = collectionId;
        this.title = title;
        this.collectionIndex = collectionIndex;
    }
}
