package app.attachment;

import android.view.View;

import com.lanvedor.biz.product.view.activity.BizProductActivity;
import com.lanvedor.biz.product.view.activity.EditProductActivity;

/** The owner's product screen's button: edit the product. */
public class FabClickListener extends ViewClickListener {
    public final BizProductActivity activity;

    public FabClickListener(BizProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditProductActivity.start(activity.businessJid, activity.productId, activity, 1);
    }
}
