package app.attachment;

import android.view.View;

/** A tap on the image strip: the add slot (type 1) picks an image, an image (type 2) offers to remove it. */
public class ProductImageClickListener extends ViewClickListener {
    public final EditProductImageAdapter adapter;
    public final int viewType;
    public final ProductImageViewHolder holder;

    public ProductImageClickListener(EditProductImageAdapter adapter, int viewType, ProductImageViewHolder holder) {
        this.adapter = adapter;
        this.viewType = viewType;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // viewType is fixed when the listener is made. Only 1 is the add slot; every other type is
        // handled as an image.
        if (viewType == 1) {
            adapter.fragment.pickImage();
        } else if (holder.getAdapterPosition() != -1) {
            adapter.fragment.editImage(holder.getAdapterPosition());
        }
    }
}
