package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.biz.product.view.activity.BizProductActivity;

/** The delete dialog's buttons: delete asks the server to delete the product. */
public class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final BizProductActivity activity;

    public DeleteDialogListener(BizProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.showProgress();
            activity.productRepository.deleteProduct(activity.businessJid, activity.product.id, activity);
        }
    }
}
