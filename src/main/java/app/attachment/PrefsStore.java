package app.attachment;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored preferences. */
public class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        // MODE_PRIVATE limits the file to this app. Every instance opens the same file.
        this.preferences = context.getSharedPreferences("business_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor editPreferences() {
        // Each call gives a new editor. Its changes are stored only after apply or commit.
        return preferences.edit();
    }
}
