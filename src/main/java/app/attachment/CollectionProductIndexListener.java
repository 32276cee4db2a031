package app.attachment;

/** Gives the first product row of the collection whose header is at a position, or null. */
public interface CollectionProductIndexListener {
    CollectionItem getCollectionItem(int position);
}
