package app.attachment;

/** Keeps the name the business shows to others (its push name). */
public class PushNameManager {
    public final PrefsStore prefs;

    public PushNameManager(PrefsStore prefs) {
        this.prefs = prefs;
    }

    public void setPushName(String name) {
        // apply writes in the background. A null name removes the key.
        prefs.editPreferences().putString("push_name", name).apply();
    }
}
