/*
 * Holds the views of one square product thumbnail cell and sizes the cell when it is created. The
 * side length is screenWidth minus actionBarHeight when both that difference and actionBarHeight
 * are positive; otherwise it is a fixed dimension resource.
 */
package app.attachment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Business3.R;
import com.lanvedor.WaTextView;
import com.lanvedor.biz.product.view.fragment.EditProductImageFragment;
import com.lanvedor.components.button.ThumbnailButton;

public class ProductImageViewHolder extends RecyclerViewHolder {
    public ThumbnailButton thumbnailButton;
    public WaTextView addImagesText;
    public final EditProductImageFragment fragment;

    public ProductImageViewHolder(EditProductImageFragment editProductImageFragment, int screenWidth, int actionBarHeight, View view) {
        super(view);
        this.fragment = editProductImageFragment;
        this.thumbnailButton = (ThumbnailButton) view.findViewById(R.id.product_thumb);
        this.thumbnailButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.addImagesText = (WaTextView) view.findViewById(R.id.add_images);
        // Example: a width of 1080 and a bar height of 168 give 912-pixel squares. A bar height of
        // 0, or one at least as large as the width, falls back to the dimension resource.
        int size = (actionBarHeight <= 0 || screenWidth - actionBarHeight <= 0) ? (int) editProductImageFragment.getResources().getDimension(R.dimen.business_product_thumb_size_new) : screenWidth - actionBarHeight;
        int margin = (int) editProductImageFragment.getResources().getDimension(R.dimen.business_product_thumbnail_margin_new);
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        // Only horizontal margins are set; top and bottom stay zero.
        layoutParams.setMargins(margin, 0, margin, 0);
        view.setLayoutParams(layoutParams);
        this.thumbnailButton.setLayoutParams(new FrameLayout.LayoutParams(size, size));
    }
}
