package app.attachment;

/** Gives the product shown at a list position. */
public interface ProductProvider {
    /**
     * What a position with no product gives is left to the implementation.
     */
    Product getProduct(int position);
}
