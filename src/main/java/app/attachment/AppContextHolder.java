package app.attachment;

import android.app.Application;

/** The running application, for code that has no screen at hand. */
public class AppContextHolder {
    public static AppContextHolder instance;

    public final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
        // Each new holder replaces the static instance, so the last one made wins.
        instance = this;
    }
}
