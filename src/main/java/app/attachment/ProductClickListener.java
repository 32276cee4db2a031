package app.attachment;

import android.content.Intent;
import android.view.View;

/** Tap on a product row: selects it while selecting, else opens the product. */
public class ProductClickListener implements View.OnClickListener {
    public final ProductItemViewHolder holder;
    public final ProductMessage product;

    public ProductClickListener(ProductItemViewHolder holder, ProductMessage product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // The fragment's activity must implement SelectionHost, or the cast throws
        // ClassCastException.
        SelectionHost host = (SelectionHost) holder.fragment.getActivity();
        if (host.isSelectionActive()) {
            host.toggleSelection(holder.message);
            // Redraws the rows so that the toggled row shows its new state.
            holder.fragment.refresh();
        } else {
            // The screen is started by class name, so renaming that activity breaks this tap
            // without a compile error. The extras carry the business jid and the product id.
            holder.fragment.startActivity(new Intent().setClassName(view.getContext(), "com.lanvedor.biz.product.view.activity.BizProductActivity")
                    .putExtra("jid", product.businessJid).putExtra("product_id", product.productId));
        }
    }
}
