package com.lanvedor.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.shadows.ShadowContentResolver;

/** The phone's contacts provider for a test: one row per number (id, name, number). */
public class PhoneBook extends ContentProvider {
    /**
     * Rows are in the order id, name, number. Rows sharing an id form one contact with several
     * numbers.
     */
    final Object[][] rows;

    PhoneBook(Object[][] rows) {
        this.rows = rows;
    }

    /**
     * Replaces the contacts provider for every later query in the test. Each row's values must
     * match the queried projection's columns in count and order.
     */
    public static void install(Object[]... rows) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneBook(rows));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only the phone-number uri returns rows; any other contacts uri gets an empty cursor with
        // the asked columns.
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    /**
     * Writes are ignored and have no effect on the rows.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
