package app.attachment;

/** Gives the first product row of the collection whose header is at a position, or null. */
public interface CollectionItemProvider {
    /**
     * position is the header row's adapter position, not the product row's.
     */
    CollectionItem getCollectionItem(int position);
}
