package app.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;

/** A catalog list row's holder; bind shows the row's item. */
public class CatalogViewHolder extends RecyclerViewHolder {
    public CatalogViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * This does nothing here; subclasses that show an item override it.
     */
    public void bind(CatalogListItem item) {
    }

    /** A product row: its name, and its image (a placeholder here) tagged with its url once shown. */
    public void bindProduct(Product product) {
        ((TextView) itemView.findViewById(R.id.product_name)).setText(product.name);
        ((ImageView) itemView.findViewById(R.id.product_thumb)).setImageResource(R.drawable.product_thumb_placeholder);
        // The tag is set on every bind, so a recycled row never keeps the previous product's url.
        itemView.setTag(R.id.loaded_image_url, product.imageUrl);
    }
}
