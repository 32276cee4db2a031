package app.attachment;

import com.lanvedor.biz.product.view.activity.BizProductActivity;
import com.lanvedor.jid.UserJid;

/** Closes the owner's product screen once its product is deleted. */
public class ProductObserverImpl extends ObserverCallback {
    public final BizProductActivity activity;

    public ProductObserverImpl(BizProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDeleted(UserJid businessJid, String productId) {
        // product is null while it is still missing. Only the product id is compared, not the
        // business jid.
        if (activity.product != null && activity.product.id.equals(productId)) {
            activity.finish();
        }
    }
}
