package app;

import com.lanvedor.gallery.MediaGalleryActivity;

/** After the delete dialog removed messages, the gallery shows its tabs again. */
public class DeleteListener {
    public final MediaGalleryActivity activity;

    public DeleteListener(MediaGalleryActivity activity) {
        this.activity = activity;
    }

    public void onDeleted() {
        // Called only after the dialog has already deleted the messages.
        activity.onMessagesChanged();
    }
}
