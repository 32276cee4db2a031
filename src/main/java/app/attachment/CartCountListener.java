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
        // The value is the current cart item list.
        ProductListActivity productCount = this.activity;
        final List list = (List)obj;
        // cartCount comes from cartCounter.countItems, while emptiness is judged by list size
        // alone.
        productCount.cartCount = productCount.cartCounter.countItems(list);
        // The options menu is rebuilt so it reflects the new count.
        productCount.invalidateOptionsMenu();
        productCount.cartEmpty = (list.size() == 0);
        productCount.cartButton.setText((CharSequence)productCount.getString(R.string.product_list_view_cart, productCount.cartCount));
        boolean cartEmpty = productCount.cartEmpty;
        View cartButton = productCount.cartButton;
        if (cartEmpty) {
            // An empty cart hides the button (GONE). Otherwise the button is VISIBLE.
            cartButton.setVisibility(8);
        }
        else {
            cartButton.setVisibility(0);
        }
        productCount.updateLayout();
    }
}
