package app.attachment;

/** A thumbnail on the catalog card: a product or a collection. */
public interface ProductItem {
    /**
     * A CharSequence, so the label may carry styled spans.
     */
    CharSequence getLabel();
}
