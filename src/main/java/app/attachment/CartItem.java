package app.attachment;

/** A product in a customer's cart, with its quantity. */
public class CartItem {
    public final String productId;
    /**
     * How many of the product there are; CartCounter adds these up.
     */
    public final int quantity;

    public CartItem(String productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }
}
