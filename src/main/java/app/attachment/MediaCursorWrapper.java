package app.attachment;

import android.database.Cursor;
import android.database.CursorWrapper;

import app.MessageStore;

/** A cursor of a chat's messages that hands out the message of its current row. */
public class MediaCursorWrapper extends CursorWrapper {
    public final MessageStore store;
    public final ChatJid chatJid;

    public MediaCursorWrapper(Cursor cursor, MessageStore store, ChatJid chatJid) {
        super(cursor);
        this.store = store;
        this.chatJid = chatJid;
    }

    public MediaMessage getItem() {
        // Reads the row the cursor is on, so the cursor has to be moved there first.
        return store.loadMessage(this, chatJid, false, true);
    }

    // The device-media rows the gallery picker reads: _id, path, last change, bucket, mime type, media type (1 image, 3 video, 13 GIF), duration in ms
    public static final String[] PROJECTION = {"_id", "_data", "date_modified", "bucket_id", "mime_type", "media_type", "duration"};
}
