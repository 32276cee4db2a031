package app.attachment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small view and logging helpers. */
public final class LayoutUtils {
    /** Inflates with the inflater of the given parent's context. */
    public static View inflate(ViewGroup parent, int layoutResId, ViewGroup root, boolean attachToRoot) {
        // The parent gives only the context; the view attaches to root, not to parent, when
        // attachToRoot is set.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    public static void putPreferenceInt(PrefsStore prefsStore, String key, int value) {
        prefsStore.editPreferences().putInt(key, value).apply();
    }

    public static void putPreferenceLong(PrefsStore prefsStore, String key, long value) {
        prefsStore.editPreferences().putLong(key, value).apply();
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void logFlag(StringBuilder message, boolean value) {
        // Logged at info level, unlike logInt and appendTo, which log at error level.
        Log.i("Business3", message.append(value).toString());
    }

    public static void logInt(String message, int value) {
        Log.e("Business3", message + value);
    }

    public static void appendTo(StringBuilder message, String value) {
        // The value stays appended in the builder, so later calls with the same builder log it
        // again.
        Log.e("Business3", message.append(value).toString());
    }

    /** The text with the separator added. */
    public static String appendLine(String text, String separator) {
        return text + separator;
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** The two parts appended to the builder, as a string. */
    public static String concat(StringBuilder builder, String first, String second) {
        // The builder is changed too; a second call appends both parts again.
        return builder.append(first).append(second).toString();
    }
}
