package com.lanvedor.gallery;

import app.attachment.CursorRecyclerAdapter;
import app.attachment.LinksGalleryAdapter;

/** The gallery's links tab. */
public class LinksGalleryFragment extends GalleryFragmentBase {
    public final LinksGalleryAdapter adapter = new LinksGalleryAdapter(this);

    @Override
    public String getTab() {
        return "links";
    }

    @Override
    public CursorRecyclerAdapter getAdapter() {
        return adapter;
    }
}
