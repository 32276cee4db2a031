package app.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.Business3.R;
import com.lanvedor.gallery.ProductGalleryFragment;

/** A product row of the gallery. */
public class ProductItemViewHolder extends CursorRecyclerAdapter.RecyclerViewHolder {
    public final ProductGalleryFragment fragment;
    public final View root;
    public final TextView titleView;
    public final ImageView thumbnailView;
    public final View checkbox;
    /**
     * The constructor does not set this. The click listeners pass it on, so assign it before they
     * can fire.
     */
    public MediaMessage message;

    public ProductItemViewHolder(ProductGalleryFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        root = itemView;
        titleView = itemView.findViewById(R.id.title);
        thumbnailView = itemView.findViewById(R.id.thumbnail);
        // The checkbox is the view with the layout's "starred" id.
        checkbox = itemView.findViewById(R.id.starred);
    }
}
