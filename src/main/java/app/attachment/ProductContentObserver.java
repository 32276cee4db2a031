package app.attachment;

import android.database.ContentObserver;
import android.os.Handler;

/** Reloads the gallery tab when its cursor's data changes. */
public class ProductContentObserver extends ContentObserver {
    public final ProductGalleryAdapter adapter;

    public ProductContentObserver(ProductGalleryAdapter adapter, Handler handler) {
        // onChange runs on this handler's thread. With a null handler it runs on the thread that
        // sent the notification.
        super(handler);
        this.adapter = adapter;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, so the fragment also reloads after its own changes.
        adapter.fragment.reload();
    }
}
