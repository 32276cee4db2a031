package app.attachment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A product of a business's catalog. */
public class Product {
    public final String id;
    /** What the catalog lists open it by (its id); the business's own optional code is sku. */
    public final String retailerId;
    public String name;
    public String sku;
    public String price;
    public String description;
    public String url;
    /** The urls of its images on the app's server, in order. */
    public final List<String> images = new ArrayList<>();
    /** Its origin and importer, shown on request; null when the business gave none. */
    public ProductMoreInfo moreInfo;
    public boolean hidden;
    public boolean imageFailure;
    public String imageUrl;
    /** The catalog review's verdict; null before any review. */
    public ProductReview review;

    public Product(String id, String name) {
        this.id = id;
        // retailerId always starts equal to id. Only id takes part in equals.
        this.retailerId = id;
        this.name = name;
    }

    /** Whether customers may see it: shown, and neither under review nor rejected. */
    public boolean isAvailable() {
        // A product that was never reviewed counts as approved. REVIEWING and REJECTED both make
        // it unavailable.
        return !hidden && (review == null || review.status == ProductReview.APPROVED);
    }

    public boolean hasImageFailure() {
        return imageFailure;
    }

    /** Same product with the same editable values (the editor tells a real change by it). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Product)) {
            return false;
        }
        Product p = (Product) o;
        // hidden, review, moreInfo, retailerId, imageUrl and imageFailure are left out, so
        // changing only those is not an edit. Images are compared in order.
        return Objects.equals(id, p.id) && Objects.equals(name, p.name) && Objects.equals(sku, p.sku)
                && Objects.equals(price, p.price) && Objects.equals(description, p.description)
                && Objects.equals(url, p.url) && images.equals(p.images);
    }

    @Override
    public int hashCode() {
        // This hashes the same fields as equals. They are mutable, so a product's hash changes
        // after an edit and a product in a hash set can no longer be found.
        return Objects.hash(id, name, sku, price, description, url, images);
    }
}
