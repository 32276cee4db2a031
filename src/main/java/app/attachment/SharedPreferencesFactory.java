package app.attachment;

import android.content.Context;
import android.content.SharedPreferences;

/** The device's settings for how texts are shown. */
public class SharedPreferencesFactory {
    public final SharedPreferences preferences;

    public SharedPreferencesFactory(Context context) {
        // Private file named display_prefs; every instance reads the same one.
        this.preferences = context.getSharedPreferences("display_prefs", Context.MODE_PRIVATE);
    }
}
