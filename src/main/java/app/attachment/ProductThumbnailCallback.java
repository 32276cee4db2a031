package app.attachment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/** Shows a product's loaded thumbnail in its row. */
public class ProductThumbnailCallback implements Callback {
    public final ProductItemViewHolder holder;

    public ProductThumbnailCallback(ProductItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object bitmap) {
        // Made visible first, because the row may have hidden it.
        holder.thumbnailView.setVisibility(View.VISIBLE);
        // The result must be a Bitmap, or the cast throws ClassCastException.
        holder.thumbnailView.setImageBitmap((Bitmap) bitmap);
        holder.thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background is removed so that only the cropped image shows.
        holder.thumbnailView.setBackground(null);
    }
}
