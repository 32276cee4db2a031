package app.attachment;

/** A product row; collectionId is null for products listed outside a collection. */
public class CollectionItem extends CatalogListItem {
    public final String collectionId;
    public final Product product;
    public final String cover;

    public CollectionItem(String collectionId, Product product) {
        super(5);
        this.collectionId = collectionId;
        this.product = product;
        // The cover is the url read at construction; later changes to the product's imageUrl do
        // not update it.
        this.cover = product.imageUrl;
    }
}
