package com.lanvedor.gallery;

import app.attachment.CursorRecyclerAdapter;
import app.attachment.DocumentsGalleryAdapter;

/** The gallery's documents tab. */
public class DocumentsGalleryFragment extends GalleryFragmentBase {
    /**
     * Created with the fragment, so getAdapter returns this same adapter for the fragment's whole
     * life.
     */
    public final DocumentsGalleryAdapter adapter = new DocumentsGalleryAdapter(this);

    @Override
    public String getTab() {
        // The tab's name passed to the message store's query, which selects this tab's rows.
        return "documents";
    }

    @Override
    public CursorRecyclerAdapter getAdapter() {
        return adapter;
    }
}
