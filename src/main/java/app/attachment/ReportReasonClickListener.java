/*
 * Confirms the chosen report reason in the product report dialog. With no reason selected, it
 * shows a toast and keeps the dialog open. Otherwise it passes the reason's value to the hosting
 * product detail activity and dismisses the dialog.
 */
package app.attachment;

import android.view.View;

import com.Business3.R;
import com.lanvedor.biz.product.view.activity.ProductDetailActivity;
import com.lanvedor.biz.product.view.fragment.ProductReportReasonDialogFragment;

public class ReportReasonClickListener extends ViewClickListener {
    public final ProductReportReasonDialogFragment fragment;

    public ReportReasonClickListener(ProductReportReasonDialogFragment productReportReasonDialogFragment) {
        this.fragment = productReportReasonDialogFragment;
    }

    @Override
    public void onClick(View view) {
        ProductReportReasonDialogFragment productReportReasonDialogFragment = this.fragment;
        // A selectedIndex of -1 marks that no reason has been picked yet.
        if (productReportReasonDialogFragment.selectedIndex == -1) {
            productReportReasonDialogFragment.toaster.showMessage(R.string.catalog_product_report_select_reason_toast, 1);
            return;
        }
        ((ProductDetailActivity) productReportReasonDialogFragment.getActivity()).setReportReason(productReportReasonDialogFragment.reasons[productReportReasonDialogFragment.selectedIndex].value);
        productReportReasonDialogFragment.dismiss();
    }
}
