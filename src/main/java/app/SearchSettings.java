package app;

import android.content.SharedPreferences;
import com.lanvedor.jid.Jid;
import app.attachment.WhatsAppLocale;

/** Whether search is on and how much of the message store it can search. */
public class SearchSettings {
    public final MessageStore store;
    public final WhatsAppLocale locale;
    public final SharedPreferences preferences;

    public SearchSettings(MessageStore store, WhatsAppLocale locale, SharedPreferences preferences) {
        this.store = store;
        this.locale = locale;
        this.preferences = preferences;
    }

    public boolean isSearchEnabled() {
        // Search is on unless the preference has been set to false.
        return preferences.getBoolean("search_enabled", true);
    }

    public long getIndexedMessageCount() {
        // Counts rows with text or a title, reading the store on every call.
        return store.getIndexedMessageCount();
    }

    public SearchHelper createSearchHelper(Jid chat) {
        return new SearchHelper(locale);
    }
}
