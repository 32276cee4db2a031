package com.lanvedor.util;

/** The app's log, under one tag. */
public final class Log {
    public static void i(String message) {
        // Every level writes under the same tag, Business3.
        android.util.Log.i("Business3", message);
    }

    public static void i(Throwable error) {
        // The message is empty, so the entry is the stack trace alone.
        android.util.Log.i("Business3", "", error);
    }

    public static void e(Throwable error) {
        android.util.Log.e("Business3", "", error);
    }

    public static void e(String message) {
        android.util.Log.e("Business3", message);
    }

    public static void e(String message, Throwable error) {
        android.util.Log.e("Business3", message, error);
    }

    public static void w(String message) {
        android.util.Log.w("Business3", message);
    }

    public static void w(String message, Throwable e) {
        android.util.Log.w("Business3", message, e);
    }
}
