package com.app.settings;

/** The app's settings. */
public class SettingsActivity {
    /** Whether copied messages leave out their "[date] sender:" header; this build always keeps it. */
    public static boolean hideInfo() {
        return false;
    }
}
