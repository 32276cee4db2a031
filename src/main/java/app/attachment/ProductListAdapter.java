package app.attachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The rows of a shop's product list: one per product. */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final List<Product> items = new ArrayList<>();

    /** This list has no header row. */
    public boolean hasHeader() {
        // Always false, so a position maps straight into items with no header offset.
        return false;
    }

    public void setProducts(List<Product> products) {
        // The products are copied into this adapter's own list, so later changes to the caller's
        // list do not show.
        items.clear();
        items.addAll(products);
        // Redraws every row and gives no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform one-line layout has a TextView as its root. The cast in onBindViewHolder
        // relies on that.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        // One row per product, and no extra rows.
        return items.size();
    }
}
