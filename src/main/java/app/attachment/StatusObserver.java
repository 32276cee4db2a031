package app.attachment;

import com.lanvedor.biz.product.view.activity.BizProductActivity;

/** Shows a changed product on its owner's detail screen. */
public class StatusObserver implements Callback {
    public final BizProductActivity activity;

    public StatusObserver(BizProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(Object value) {
        // The value must be a Product, or the cast throws.
        Product changed = (Product) value;
        // Ignores other products, and any change that comes before the screen has a product.
        if (activity.product != null && activity.product.id.equals(changed.id)) {
            activity.product = changed;
            activity.refreshProductStatus();
        }
    }
}
