package app.attachment;

/** Gives where the product at a list position sits in its collection, or null. */
public interface ProductIndexProvider {
    /**
     * Callers must check for null before reading the index.
     */
    ProductIndex getProductIndex(int position);
}
