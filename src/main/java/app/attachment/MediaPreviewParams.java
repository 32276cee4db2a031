package app.attachment;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** The editor's media items by uri. */
public class MediaPreviewParams {
    public final Map<Uri, EditableMediaItem> items = new HashMap<>();

    public EditableMediaItem getItem(Uri uri) {
        // Null for a uri with no item.
        return items.get(uri);
    }

    public void removeMedia(Uri uri) {
        // Removing an unknown uri does nothing.
        items.remove(uri);
    }
}
