package app.attachment;

import android.content.Context;

/** The stored preferences where the experiment (A/B) properties keep their "ab_props:" keys. */
public class PrefsHolder extends PrefsStore {
    /**
     * It reads and writes the same "business_prefs" file as every other PrefsStore.
     */
    public PrefsHolder(Context context) {
        super(context);
    }
}
