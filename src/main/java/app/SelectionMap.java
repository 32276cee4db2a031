package app;

import java.util.Collection;
import java.util.LinkedHashMap;
import app.attachment.ContactStore;
import app.attachment.MediaMessage2;
import app.attachment.MessageKey;

/** The selected messages by key; messages deleted from the store leave it. */
public class SelectionMap extends LinkedHashMap<MessageKey, MediaMessage2> implements MessageCache.DeleteListener {
    public final ContactStore contactStore;
    public final MessageCache messageCache;
    public final SelectionTitleListener listener;

    public SelectionMap(ContactStore contactStore, MessageCache messageCache, SelectionMap previous, SelectionTitleListener listener) {
        this.contactStore = contactStore;
        this.messageCache = messageCache;
        this.listener = listener;
        if (previous != null) {
            previous.release();
        }
        messageCache.listeners.add(this);
    }

    @Override
    public void onMessagesDeleted(Collection<MessageKey> keys) {
        boolean removed = false;
        for (MessageKey key : keys) {
            removed |= remove(key) != null;
        }
        if (removed) {
            listener.onSelectionChanged();
        }
    }

    public void release() {
        messageCache.listeners.remove(this);
    }
}
