/*
 * Feeds the image strip of the edit product screen: one thumbnail per image in the fragment's
 * list, followed by an add-image tile, capped at ten cells. Positions below the image count are
 * image cells (view type 2), and the rest is the add tile (type 1). Each holder is sized by
 * ProductImageViewHolder and gets a click listener bound to the view type it was created for.
 * Binding then fills an image cell from a remote uri, a local uri or a media object, in that order
 * of preference.
 */
package app.attachment;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Business3.R;
import com.lanvedor.biz.product.view.fragment.EditProductImageFragment;
import com.lanvedor.biz.product.view.fragment.Hilt_EditProductImageFragment;
import com.lanvedor.components.button.ThumbnailButton;

public class EditProductImageAdapter extends MapController {
    public final EditProductImageFragment fragment;
    public final int screenWidth;
    public final int actionBarHeight;

    public EditProductImageAdapter(EditProductImageFragment editProductImageFragment, int screenWidth, int actionBarHeight) {
        this.fragment = editProductImageFragment;
        this.screenWidth = screenWidth;
        this.actionBarHeight = actionBarHeight;
    }

    @Override
    public long getItemId(int position) {
        // The add tile reports a constant id of 1. Image cells use the image's hash code, so an id
        // follows the image rather than its position.
        if (getItemViewType(position) != 2) {
            return 1L;
        }
        return this.fragment.images.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add tile, then caps the count at ten. With 3 images this gives 4
        // cells. With 9 it gives 10 and the tile is last. With 10 or more it gives 10, every cell
        // is an image and the tile no longer appears.
        return Math.min(this.fragment.images.size() + 1, 10);
   }

    @Override
    public int getItemViewType(int position) {
        if (position < this.fragment.images.size()) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        EditProductImageFragment editProductImageFragment = this.fragment;
        int width = this.screenWidth;
        int barHeight = this.actionBarHeight;
        ProductImageViewHolder productImageViewHolder = new ProductImageViewHolder(editProductImageFragment, width, barHeight, editProductImageFragment.getLayoutInflater().inflate(R.layout.product_thumbnail, viewGroup, false));
        // RecyclerView reuses a holder only for the view type it was created with, so the viewType
        // captured here stays correct.
        productImageViewHolder.thumbnailButton.setOnClickListener(new ProductImageClickListener(this, viewType, productImageViewHolder));
        return productImageViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int position) {
        ProductImageViewHolder productImageViewHolder = (ProductImageViewHolder) recyclerViewHolder;
        int itemViewType = getItemViewType(position);
        // Holders are recycled, so the add text and any previous image are cleared before either
        // branch fills the cell.
        productImageViewHolder.addImagesText.setVisibility(View.GONE);
        productImageViewHolder.thumbnailButton.setImageDrawable(null);
        if (itemViewType != 1) {
            if (itemViewType == 2) {
                productImageViewHolder.thumbnailButton.setContentDescription(this.fragment.getString(R.string.catalog_edit_image));
                ProductImage productImage = (ProductImage) this.fragment.images.get(position);
                ThumbnailButton thumbnailButton = productImageViewHolder.thumbnailButton;
                thumbnailButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                EditProductImageFragment editProductImageFragment = this.fragment;
                // The placeholder stays until a loader replaces it. It remains if the image has no
                // uri, no local uri and no media object.
                thumbnailButton.setImageDrawable(editProductImageFragment.placeholder);
                Uri uri = productImage.uri;
                if (uri != null) {
                    editProductImageFragment.imageLoader.load(uri.toString(), thumbnailButton);
                    return;
                }
                Uri localUri = productImage.localUri;
                if (localUri != null) {
                    // Tags the button with the image's hash code before the asynchronous thumbnail
                    // work starts.
                    thumbnailButton.setTag(Integer.valueOf(productImage.hashCode()));
                    Context context = ((Hilt_EditProductImageFragment) editProductImageFragment).context;
                    // Falls back to a size of 100 when the fragment holds no context.
                    int thumbSize = context == null ? 100 : (int) context.getResources().getDimension(R.dimen.business_product_thumb_size);
                    editProductImageFragment.thumbnailLoader.execute(new ThumbnailTask(editProductImageFragment, localUri, thumbSize), new ThumbnailTaskCallback(thumbnailButton, productImage));
                    return;
                }
                MediaLoadRequest mediaLoadRequest = productImage.mediaObject;
                if (mediaLoadRequest != null) {
                    thumbnailButton.setTag(Integer.valueOf(productImage.hashCode()));
                    editProductImageFragment.mediaFetcher.fetch(mediaLoadRequest, 2, new MediaFetchCallback(thumbnailButton, productImage), MediaErrorNone.INSTANCE, thumbnailButton);
                }
            }
        } else {
            productImageViewHolder.thumbnailButton.setContentDescription(this.fragment.getString(R.string.catalog_add_image));
            productImageViewHolder.thumbnailButton.setImageResource(R.drawable.product_placeholder_background);
            productImageViewHolder.addImagesText.setVisibility(View.VISIBLE);
        }
    }
}
