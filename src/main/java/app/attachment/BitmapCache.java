package app.attachment;

import android.util.LruCache;

/** The loader's recent thumbnails, by key; the least recently used go first. */
public class BitmapCache extends LruCache<String, Object> {
    /**
     * The limit counts entries, not bytes, because sizeOf keeps its default of one per entry.
     */
    public BitmapCache(int maxEntries) {
        super(maxEntries);
    }
}
