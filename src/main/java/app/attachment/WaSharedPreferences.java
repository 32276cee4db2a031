package app.attachment;

import android.content.Context;

/** The app's stored preferences, as the name change reads and writes them. */
public class WaSharedPreferences extends PrefsStore {
    /**
     * All reading and writing comes from PrefsStore; this only passes the context on.
     */
    public WaSharedPreferences(Context context) {
        super(context);
    }
}
