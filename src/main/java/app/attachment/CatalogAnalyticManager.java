package app.attachment;

/** Gives the product shown at a list position. */
public interface CatalogAnalyticManager {
    Product getProduct(int position);
}
