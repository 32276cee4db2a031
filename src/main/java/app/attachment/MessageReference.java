package app.attachment;

/** The key of a message being prepared: its id. */
public class MessageReference {
    /**
     * There is no equals or hashCode, so sets and maps match references by identity.
     */
    public final String id;

    public MessageReference(String id) {
        this.id = id;
    }
}
