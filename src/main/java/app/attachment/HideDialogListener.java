package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.biz.product.view.activity.BizProductActivity;

/** The hide dialog's buttons: hide asks the server to hide the product from customers. */
public class HideDialogListener implements DialogInterface.OnClickListener {
    public final BizProductActivity activity;

    public HideDialogListener(BizProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button just closes the dialog, with no request sent.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Progress shows first; the activity is passed as the callback that gets the answer.
            activity.showProgress();
            activity.productRepository.setHidden(activity.businessJid, activity.product.id, true, activity);
        }
    }
}
