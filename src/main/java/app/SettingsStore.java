package app;

/** The message store's own settings (e.g. "links_ready"). */
public class SettingsStore {
    public final MessageStore store;

    public SettingsStore(MessageStore store) {
        this.store = store;
    }
}
