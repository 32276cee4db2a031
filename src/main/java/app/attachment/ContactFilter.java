package app.attachment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** The business's labels on its messages, kept in the message database. */
public class ContactFilter {
    public static final long DEFAULT_LABEL = 1;
    public final MessageDatabase database;

    public ContactFilter(MessageDatabase database) {
        this.database = database;
    }

    public void addToLabels(long[] labelIds, long[] messageRowIds) {
        for (long label : labelIds) {
            for (long row : messageRowIds) {
                ContentValues values = new ContentValues();
                values.put("label_id", label);
                values.put("message_row_id", row);
                database.getWritableDatabase().insertWithOnConflict("message_label", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }
}
