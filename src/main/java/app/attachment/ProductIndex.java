package app.attachment;

/** Where a product row sits: its collection's place and its own place in that collection. */
public class ProductIndex {
    public final int collection;
    public final int product;

    /**
     * Holds two positions. Neither is checked against any list here.
     */
    public ProductIndex(int collection, int product) {
        this.collection = collection;
        this.product = product;
    }
}
