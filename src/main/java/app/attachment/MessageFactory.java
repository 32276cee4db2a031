package app.attachment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Makes the keys of outgoing media messages and holds the ones whose upload is in flight. */
public class MessageFactory {
    /**
     * Each call is synchronized. Iterating still needs a synchronized block on the set itself.
     */
    public final Set<MessageReference> inFlight = Collections.synchronizedSet(new HashSet<>());

    /** A new message's key; the composer passes kind 0. */
    public MessageReference createReference(int kind, String id) {
        // The kind is ignored, and the key holds only the id.
        return new MessageReference(id);
    }
}
