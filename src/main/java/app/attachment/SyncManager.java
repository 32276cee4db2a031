package app.attachment;

import java.util.List;

/** Asks the server again who of the phone book is on the app; the screens reload. */
public class SyncManager {
    public final ContactChangeNotifier notifier;

    public SyncManager(ContactChangeNotifier notifier) {
        this.notifier = notifier;
    }

    public void syncContacts(List contacts, int reason, boolean full, boolean background) {
        // Every call notifies, whatever the reason or flags.
        notifier.notifyObservers(contacts);
    }
}
