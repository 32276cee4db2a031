package app.attachment;

import android.view.View;

/** Long-press on a product row: starts selecting with it (or toggles it while selecting). */
public class ProductLongClickListener implements View.OnLongClickListener {
    public final ProductItemViewHolder holder;

    public ProductLongClickListener(ProductItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The fragment's activity must implement SelectionHost, or the cast throws
        // ClassCastException.
        SelectionHost host = (SelectionHost) holder.fragment.getActivity();
        if (host.isSelectionActive()) {
            host.toggleSelection(holder.message);
        } else {
            host.startSelection(holder.message);
        }
        holder.fragment.refresh();
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
