package app.attachment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The quick replies kept on the device; a shortcut is used by one reply only. */
public class QuickReplyStore extends SQLiteOpenHelper {
    public QuickReplyStore(Context context) {
        // Version 1, with the schema created in onCreate.
        super(context, "quick_replies.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE shortcut lets insert and update detect a taken shortcut. keywords and media
        // hold JSON text, for example ["sale","hours"].
        db.execSQL("CREATE TABLE quick_replies (_id INTEGER PRIMARY KEY AUTOINCREMENT, shortcut TEXT NOT NULL UNIQUE, message TEXT, keywords TEXT, sort_order INTEGER, media TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The new reply's id, or -1 when its shortcut is taken. */
    public long insert(QuickReplyDraft reply) {
        // CONFLICT_IGNORE returns -1 for a duplicate shortcut instead of throwing. reply.id is not
        // written, so the database picks the id.
        return getWritableDatabase().insertWithOnConflict("quick_replies", null, values(reply), SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** The reply's id, or -1 when its shortcut is another reply's or the reply is gone. */
    public long update(QuickReplyDraft reply) {
        int rows = getWritableDatabase().updateWithOnConflict("quick_replies", values(reply), "_id = ?", new String[]{reply.id}, SQLiteDatabase.CONFLICT_IGNORE);
        // rows is 0 both when the shortcut clashes and when no row has this id.
        return rows == 1 ? Long.parseLong(reply.id) : -1;
    }

    public void delete(String id) {
        // Deleting an id that no row has does nothing.
        getWritableDatabase().delete("quick_replies", "_id = ?", new String[]{id});
    }

    public long getCount() {
        return android.database.DatabaseUtils.queryNumEntries(getReadableDatabase(), "quick_replies");
    }

    /** Every reply in its sort order; only the one of the id when id is not null. */
    public List<QuickReplyDraft> getAll(String id) {
        List<QuickReplyDraft> replies = new ArrayList<>();
        // Ordered by sort_order, then by _id, so replies with the same sort order keep their
        // insertion order.
        try (Cursor c = getReadableDatabase().query("quick_replies", null, id == null ? null : "_id = ?", id == null ? null : new String[]{id}, null, null, "sort_order, _id")) {
            while (c.moveToNext()) {
                List<String> keywords = new ArrayList<>();
                // Columns are read by index in CREATE TABLE order (0 _id, 1 shortcut, 2 message, 3
                // keywords, 4 sort_order, 5 media). Reordering the table breaks these reads.
                JSONArray keywordArray = new JSONArray(c.getString(3));
                for (int i = 0; i < keywordArray.length(); i++) {
                    keywords.add(keywordArray.getString(i));
                }
                List<QuickReplyMedia> media = null;
                // SQL NULL reads back as null media, while "[]" gives an empty list, so the two
                // stay apart.
                if (!c.isNull(5)) {
                    media = new ArrayList<>();
                    JSONArray mediaArray = new JSONArray(c.getString(5));
                    for (int i = 0; i < mediaArray.length(); i++) {
                        JSONObject m = mediaArray.getJSONObject(i);
                        // Row 7 yields media ids "7-0", "7-1" and so on. A caption that was not
                        // stored reads back as null.
                        media.add(new QuickReplyMedia(c.getString(0) + "-" + i, Uri.parse(m.getString("uri")), m.optString("caption", null), (byte) m.getInt("type")));
                    }
                }
                replies.add(new QuickReplyDraft(c.getString(0), c.getString(1), c.getString(2), keywords, c.getInt(4), media));
            }
        } catch (JSONException e) {
            // One bad JSON column fails the whole read rather than skipping the row. The cursor is
            // still closed.
            throw new IllegalStateException(e);
        }
        return replies;
    }

    static ContentValues values(QuickReplyDraft reply) {
        ContentValues values = new ContentValues();
        values.put("shortcut", reply.shortcut);
        values.put("message", reply.message);
        // A null keyword list is stored as "[]", so a later read gives an empty list, not null.
        values.put("keywords", new JSONArray(reply.attributes == null ? new ArrayList<>() : reply.attributes).toString());
        values.put("sort_order", reply.sortOrder);
        if (reply.media == null) {
            values.putNull("media");
        } else {
            JSONArray media = new JSONArray();
            try {
                for (QuickReplyMedia m : reply.media) {
                    // put with a null caption leaves the key out, which a read turns back into
                    // null. The byte type is stored as a number.
                    media.put(new JSONObject().put("uri", m.uri.toString()).put("caption", m.filePath).put("type", m.type));
                }
            } catch (JSONException e) {
                // Rethrown unchecked, so values needs no throws clause.
                throw new IllegalStateException(e);
            }
            values.put("media", media.toString());
        }
        return values;
    }
}
