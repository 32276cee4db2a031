/*
 * Handles a new cart contents list for the product list screen. It stores the item count,
 * refreshes the options menu, sets the cart button's text and visibility, then asks the activity
 * to re-lay itself out.
 */
package app.attachment;

import android.view.View;

import com.Business3.R;
import com.lanvedor.biz.catalog.view.activity.ProductListActivity;

import java.util.List;

public final class CartCountListener implements Callback {
    public final ProductListActivity activity;

    public CartCountListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onValueChanged(Object obj) {
        ProductListActivity activity = this.activity;
        final List list = (List)obj;
        activity.cartCount = activity.cartCounter.countItems(list);
        activity.invalidateOptionsMenu();
        // Emptiness comes from the list size, not from the computed count, so the button hides
        // only when the list has no entries.
        activity.cartEmpty = (list.size() == 0);
        activity.cartButton.setText(activity.getString(R.string.product_list_view_cart, activity.cartCount));
        boolean cartEmpty = activity.cartEmpty;
        View cartButton = activity.cartButton;
        if (cartEmpty) {
            cartButton.setVisibility(View.GONE);
        }
        else {
            cartButton.setVisibility(View.VISIBLE);
        }
        activity.updateLayout();
    }
}
