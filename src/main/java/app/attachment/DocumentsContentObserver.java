package app.attachment;

import android.database.ContentObserver;
import android.os.Handler;

/** Reloads the gallery tab when its cursor's data changes. */
public class DocumentsContentObserver extends ContentObserver {
    public final DocumentsGalleryAdapter adapter;

    public DocumentsContentObserver(DocumentsGalleryAdapter adapter, Handler handler) {
        super(handler);
        this.adapter = adapter;
    }

    @Override
    public void onChange(boolean selfChange) {
        adapter.fragment.reload();
    }
}
