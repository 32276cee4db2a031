package app.attachment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/** Whether a contact's name matches a search, and the business's labels on its messages (kept in the message database). */
public class ContactFilter {
    public final MessageDatabase database;

    public ContactFilter(MessageDatabase database) {
        this.database = database;
    }

    public boolean matches(String name, List<String> terms) {
        // No terms means no search, so every name matches.
        if (terms == null) {
            return true;
        }
        // The leading space makes each term match only at a word start: "ann" matches "Mary Ann"
        // but not "Joanne". Terms must already be lower case.
        String lower = " " + (name == null ? "" : name.toLowerCase(Locale.ROOT));
        for (String term : terms) {
            if (!lower.contains(" " + term)) {
                return false;
            }
        }
        return true;
    }

    public void addToLabels(long[] labelIds, long[] messageRowIds) {
        for (long label : labelIds) {
            for (long row : messageRowIds) {
                ContentValues values = new ContentValues();
                values.put("label_id", label);
                values.put("message_row_id", row);
                // A row that breaks a table constraint is skipped without error, and the loop goes
                // on.
                database.getWritableDatabase().insertWithOnConflict("message_label", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
        }
    }
}
