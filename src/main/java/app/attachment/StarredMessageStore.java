package app.attachment;

import java.util.Collection;
import app.MessageStore;

/** The starred marks of the device's messages. */
public class StarredMessageStore {
    public final MessageStore store;

    public StarredMessageStore(MessageStore store) {
        this.store = store;
    }

    public void setStarred(Collection<ChatMessage> messages, boolean starred) {
        // starred false unstars the messages.
        store.setStarred(messages, starred);
    }
}
