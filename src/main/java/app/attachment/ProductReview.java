package app.attachment;

/** The catalog review of a product. */
public class ProductReview {
    /**
     * Statuses are plain ints. Only APPROVED lets Product.isAvailable return true.
     */
    public static final int APPROVED = 0;
    public static final int REVIEWING = 1;
    public static final int REJECTED = 2;

    public final int status;
    public final boolean canAppeal;
    /** Why it was rejected, e.g. "ALCOHOL"; null when not given. */
    public String rejectionReason;
    /** The server's page explaining the rejection; "%@" stands for the language. */
    public String learnMoreUrl;

    public ProductReview(int status, boolean canAppeal) {
        this.status = status;
        this.canAppeal = canAppeal;
    }
}
