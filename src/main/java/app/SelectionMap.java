package app;

import java.util.Collection;
import java.util.LinkedHashMap;
import app.attachment.GlobalUi;
import app.attachment.ChatMessage;
import app.attachment.MessageKey;

/** The selected messages by key; messages deleted from the store leave it. */
public class SelectionMap extends LinkedHashMap<MessageKey, ChatMessage> implements MessageDeleteNotifier.DeleteListener {
    public final GlobalUi globalUi;
    public final MessageDeleteNotifier messageDeleteNotifier;
    public final SelectionTitleListener listener;

    public SelectionMap(GlobalUi globalUi, MessageDeleteNotifier messageDeleteNotifier, SelectionMap previous, SelectionTitleListener listener) {
        this.globalUi = globalUi;
        this.messageDeleteNotifier = messageDeleteNotifier;
        this.listener = listener;
        // Only one map listens at a time: the old one stops hearing deletions before this one
        // starts.
        if (previous != null) {
            previous.release();
        }
        messageDeleteNotifier.listeners.add(this);
    }

    @Override
    public void onMessagesDeleted(Collection<MessageKey> keys) {
        boolean removed = false;
        for (MessageKey key : keys) {
            // Keys that are not selected are ignored; the listener hears once, and only if
            // something left.
            removed |= remove(key) != null;
        }
        if (removed) {
            listener.onSelectionChanged();
        }
    }

    public void release() {
        messageDeleteNotifier.listeners.remove(this);
    }
}
