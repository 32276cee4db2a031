package app.attachment;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

/** A list of device media read from a content cursor, built into items as they are asked for. */
public abstract class MediaCursorBase {
    // sort mode 2: newest first
    public static final int NEWEST_FIRST = 2;

    public final ContentResolver contentResolver;
    public final PerfTimerFactory perfTimerFactory;
    public final ExternalFileValidator externalFileValidator;
    public final Uri uri;
    public final int sortMode;
    public final String bucketId;
    public Cursor cursor;
    public boolean closed;
    /**
     * Maps position to item, including null for rows without a valid file, so those rows are not
     * built again.
     */
    public HashMap items;

    public MediaCursorBase(AppContextHolder appContextHolder, PerfTimerFactory perfTimerFactory, ExternalFileValidator externalFileValidator, Uri uri, int sortMode, String bucketId) {
        this.contentResolver = appContextHolder.application.getContentResolver();
        this.perfTimerFactory = perfTimerFactory;
        this.externalFileValidator = externalFileValidator;
        this.uri = uri;
        this.sortMode = sortMode;
        this.bucketId = bucketId;
    }

    public abstract Cursor getCursor();

    public abstract MediaItem buildItem(Cursor cursor);

    public abstract HashMap createIndex();

    public abstract void closeCursor();

    public abstract void registerContentObserver(ContentObserver contentObserver);

    public abstract void unregisterContentObserver(ContentObserver contentObserver);

    public String getSortOrder() {
        // Any mode other than NEWEST_FIRST sorts oldest first.
        return sortMode == NEWEST_FIRST ? "date_modified DESC" : "date_modified ASC";
    }

    public void open() {
        long start = perfTimerFactory.start();
        // Opening again replaces the cursor and the index, which drops cached items.
        cursor = getCursor();
        items = createIndex();
        perfTimerFactory.end("media cursor " + bucketId, start);
    }

    public int getCount() {
        // Returns 0 before open and after closing, so callers need not check the cursor.
        return cursor == null || closed ? 0 : cursor.getCount();
    }

    /** The item at the position, or null for a row without a readable file. */
    public MediaItem getItem(int position) {
        // Uses containsKey rather than get, so a cached null is returned without building again.
        // open() must run first, because items is null until then.
        if (items.containsKey(position)) {
            return (MediaItem) items.get(position);
        }
        cursor.moveToPosition(position);
        MediaItem item = buildItem(cursor);
        // An item whose file fails validation is cached as null too.
        if (item != null && !externalFileValidator.isValid(item.file)) {
            item = null;
        }
        items.put(position, item);
        return item;
    }
}
