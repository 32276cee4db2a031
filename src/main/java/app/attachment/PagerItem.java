package app.attachment;

import android.view.View;

/** A viewer page: its view (null for an empty page) and its message key. */
public class PagerItem {
    public final View view;
    /**
     * The key compares by chat, sender side and id, per MessageKey.equals.
     */
    public final MessageKey key;

    public PagerItem(View view, MessageKey key) {
        this.view = view;
        this.key = key;
    }
}
