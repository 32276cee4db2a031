package app.attachment;

import com.lanvedor.biz.product.view.activity.BizProductActivity;

/** Sends an appeal of the shown product's rejection. */
public class AppealListener {
    public final BizProductActivity activity;
    public final ProductActionListener listener;

    public AppealListener(BizProductActivity activity, ProductActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void appeal() {
        // With no product loaded yet, a tap does nothing and no progress is shown.
        if (activity.product != null) {
            // Progress shows before the request is sent; the listener hears the outcome.
            activity.showProgress();
            activity.appealManager.productRepository.appeal(activity.businessJid, activity.product.id, listener);
        }
    }
}
