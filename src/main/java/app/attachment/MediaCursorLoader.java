/*
 * Queries a media content provider for one bucket and turns each row into an image, GIF or video
 * item. The query URI is built once in the constructor from the bucket id and a media-type filter,
 * and getCursor runs it with the wrapper's projection and the base class's sort order. Registering
 * and unregistering observers work only while a cursor exists, and closing records the loader as
 * closed.
 */
package app.attachment;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

public class MediaCursorLoader extends MediaCursorBase {
    public static final Uri CONTENT_URI = Uri.parse("content://com.Business3.provider.media/items");

    public MediaCursorLoader(AppContextHolder appContextHolder, ContactDataSource contactDataSource, PerfTimerFactory perfTimerFactory, ExternalFileValidator externalFileValidator, String bucketId, int mediaType) {
        // The URI is fixed at construction; the bucket id is also passed to the base class
        // separately.
        super(appContextHolder, perfTimerFactory, externalFileValidator, buildUri(bucketId, mediaType), 2, bucketId);
    }

    private static Uri buildUri(String bucketId, int mediaType) {
        Uri.Builder buildUpon = CONTENT_URI.buildUpon();
        buildUpon.appendQueryParameter("bucketId", bucketId);
        // Filter codes: 1 adds include=images, 2 adds include=gif, 4 adds include=video, and any
        // other value adds no include parameter.
        if (mediaType == 1) {
            buildUpon.appendQueryParameter("include", "images");
        } else if (mediaType == 2) {
            buildUpon.appendQueryParameter("include", "gif");
        } else if (mediaType == 4) {
            buildUpon.appendQueryParameter("include", "video");
        }
        return buildUpon.build();
    }

    @Override
    public Cursor getCursor() {
        return this.contentResolver.query(this.uri, MediaCursorWrapper.PROJECTION, null, null, getSortOrder());
    }

    @Override
    public MediaItem buildItem(Cursor cursor) {
        // Column 1 is the file path; rows without one produce no item.
        String path = cursor.getString(1);
        if (path == null) {
            return null;
        }
        long j = cursor.getLong(2);
        // Column 5 holds the media type
        short mediaType = cursor.getShort(5);
        File file = new File(path);
        // Row type codes differ from the filter codes: 1 gives an ImageItem, 3 a VideoItem, 13 a
        // GifItem, and any other type returns null; only videos and GIFs also read column 6.
        if (mediaType != 1) {
            if (mediaType != 3) {
                if (mediaType != 13) {
                    return null;
                }
                return new GifItem(file, j, cursor.getLong(6));
            }
            return new VideoItem(file, j, cursor.getLong(6));
        }
        return new ImageItem(file, j);
    }

    @Override
    public HashMap createIndex() {
        // A fresh empty map is returned on each call.
        return new HashMap();
    }

    @Override
    public void closeCursor() {
        Cursor cursor = this.cursor;
        // With no cursor, nothing is closed and the closed flag is left unchanged.
        if (cursor != null) {
            // The cursor is closed, and the loader records itself as closed.
            cursor.close();
            this.closed = true;
        }
    }

    @Override
    public void registerContentObserver(ContentObserver contentObserver) {
        Cursor cursor = this.cursor;
        // Observers can be attached only after a cursor exists; before that this call does
        // nothing.
        if (cursor != null) {
            cursor.registerContentObserver(contentObserver);
        }
    }

    @Override
    public void unregisterContentObserver(ContentObserver contentObserver) {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.unregisterContentObserver(contentObserver);
        }
    }
}
