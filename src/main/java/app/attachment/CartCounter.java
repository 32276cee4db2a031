package app.attachment;

import java.util.List;

/** Counts a cart's items, each as many times as its quantity. */
public class CartCounter {
    public int countItems(List<CartItem> items) {
        int count = 0;
        for (CartItem item : items) {
            // A quantity of 2 counts as two items; an empty list gives 0.
            count += item.quantity;
        }
        return count;
    }
}
