package app.attachment;

/** A product of a business's catalog. */
public class Product {
    public final String id;
    public String name;
    public String retailerId;
    public boolean hidden;
    public boolean imageFailure;
    public String imageUrl;
    /** The catalog review's verdict; null before any review. */
    public ProductReview review;

    public Product(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Whether customers may see it: shown, and neither under review nor rejected. */
    public boolean isAvailable() {
        return !hidden && (review == null || review.status == ProductReview.APPROVED);
    }

    public boolean hasImageFailure() {
        return imageFailure;
    }
}
