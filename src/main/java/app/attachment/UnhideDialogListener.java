package app.attachment;

import android.content.DialogInterface;

import com.lanvedor.biz.product.view.activity.BizProductActivity;

/** The unhide dialog's buttons: unhide shows the product to customers again. */
public class UnhideDialogListener implements DialogInterface.OnClickListener {
    public final BizProductActivity activity;

    public UnhideDialogListener(BizProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; any other button just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Progress shows first; the activity itself is passed as the listener for the result.
            activity.showProgress();
            activity.productRepository.setHidden(activity.businessJid, activity.product.id, false, activity);
        }
    }
}
