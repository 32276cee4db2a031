package app.attachment;

public final class ForwardEligibility {
    /** Only a product customers may see can be sent to a chat, from whichever screen (mode) shows it. */
    public static boolean canForward(int mode, Product product) {
        // mode is not read. Null and unavailable products are refused.
        return product != null && product.isAvailable();
    }
}
