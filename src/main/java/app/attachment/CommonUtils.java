package app.attachment;

public final class CommonUtils {
    /** Stores the value, or removes the key when it is null. */
    public static void putPrefString(PrefsStore prefs, String key, String value) {
        // apply() writes in the background, so the value may not be on disk yet on return.
        prefs.editPreferences().putString(key, value).apply();
    }
}
