package app.attachment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.DatabaseConnection;

/** The device's message database: chats, their messages, the links found in them and store settings. */
public class MessageDatabase extends SQLiteOpenHelper {
    public MessageDatabase(Context context) {
        // Raising this version makes existing installs run onUpgrade. onCreate runs only when the
        // file is new.
        super(context, "messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE chat (_id INTEGER PRIMARY KEY AUTOINCREMENT, jid TEXT UNIQUE NOT NULL)");
        // chat_row_id and parent_row_id declare no foreign key, so deleting a chat or parent row
        // removes no messages.
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, chat_row_id INTEGER NOT NULL, key_id TEXT NOT NULL, from_me INTEGER NOT NULL,"
                + " sender_jid TEXT, message_type INTEGER NOT NULL, timestamp INTEGER NOT NULL, status INTEGER DEFAULT 0, starred INTEGER DEFAULT 0,"
                + " text TEXT, file_path TEXT, file_name TEXT, mime_type TEXT, thumbnail BLOB, title TEXT, description TEXT, duration INTEGER DEFAULT 0,"
                + " transferred INTEGER DEFAULT 1, transferring INTEGER DEFAULT 0, business_jid TEXT, product_id TEXT, price TEXT, currency_code TEXT,"
                + " parent_row_id INTEGER)");
        // The view has no filter, so it shows every message row.
        db.execSQL("CREATE VIEW available_message_view AS SELECT * FROM message");
        db.execSQL("CREATE TABLE message_quoted (message_row_id INTEGER NOT NULL, key_id TEXT NOT NULL)");
        db.execSQL("CREATE TABLE message_link (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_row_id INTEGER NOT NULL, link_index INTEGER NOT NULL, url TEXT NOT NULL)");
        // A label attaches to a message at most once. Inserting the same pair again fails on the
        // UNIQUE constraint.
        db.execSQL("CREATE TABLE message_label (label_id INTEGER NOT NULL, message_row_id INTEGER NOT NULL, UNIQUE (label_id, message_row_id))");
        // Store settings are text key/value pairs, and each key appears once.
        db.execSQL("CREATE TABLE props (key TEXT PRIMARY KEY, value TEXT)");
        // The links index is built as messages arrive, so it is ready from the start.
        db.execSQL("INSERT INTO props (key, value) VALUES ('links_ready', '1')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DatabaseConnection openConnection() {
        // Each call wraps the helper's writable database. The helper opens it once and returns the
        // same open instance afterwards.
        return new DatabaseConnection(getWritableDatabase());
    }
}
