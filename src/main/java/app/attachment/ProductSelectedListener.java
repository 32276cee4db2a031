package app.attachment;

/** The owner's screen that opens a tapped product. */
public interface ProductSelectedListener {
    /**
     * Gets the product itself rather than a position, so it stays valid if the list changes.
     */
    void onProductSelected(Product product);
}
