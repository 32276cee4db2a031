package com.lanvedor.gallery;

import app.attachment.CursorRecyclerAdapter;
import app.attachment.ProductGalleryAdapter;

/** The gallery's products tab. */
public class ProductGalleryFragment extends GalleryFragmentBase {
    /**
     * Created with the fragment, so getAdapter always returns this same adapter.
     */
    public final ProductGalleryAdapter adapter = new ProductGalleryAdapter(this);

    @Override
    public String getTab() {
        // The tab's name passed to the message store's query for this tab's rows.
        return "products";
    }

    @Override
    public CursorRecyclerAdapter getAdapter() {
        return adapter;
    }
}
