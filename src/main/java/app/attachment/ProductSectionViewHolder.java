package app.attachment;

import android.view.View;

/** The section header of the gallery's products. */
public class ProductSectionViewHolder extends SectionViewHolder {
    public ProductSectionViewHolder(View itemView) {
        // Only passes the view on. The type tells product headers apart from other headers.
        super(itemView);
    }
}
