package app;

import android.database.sqlite.SQLiteDatabase;

/** One use of the message database; closing it gives back the reference, not the shared database. */
public class DatabaseConnection implements AutoCloseable {
    public final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
        // Each connection holds one reference until close, so the database stays open while in
        // use.
        database.acquireReference();
    }

    @Override
    public void close() {
        database.releaseReference();
    }
}
