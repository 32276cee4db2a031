package app.attachment;

/** The catalog review of a product. */
public class ProductReview {
    public static final int APPROVED = 0;
    public static final int REVIEWING = 1;
    public static final int REJECTED = 2;

    public final int status;
    public final boolean canAppeal;

    public ProductReview(int status, boolean canAppeal) {
        this.status = status;
        this.canAppeal = canAppeal;
    }
}
