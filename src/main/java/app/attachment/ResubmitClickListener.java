package app.attachment;

import android.view.View;

import com.lanvedor.biz.product.view.activity.BizProductActivity;

/** Sends a product whose images failed to process for processing again. */
public class ResubmitClickListener extends ViewClickListener {
    public final BizProductActivity activity;

    public ResubmitClickListener(BizProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no product loaded the tap does nothing and no progress shows.
        if (activity.product != null) {
            activity.showProgress();
            // The activity is passed as the listener for the result.
            activity.productRepository.resubmitImages(activity.businessJid, activity.product.id, activity);
        }
    }
}
