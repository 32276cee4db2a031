package app.attachment;

/** A message forwarded to a chat, as the app sends it to its server. */
public class ForwardedMessage {
    /**
     * The chat the message goes to, kept as a string.
     */
    public final String toJid;
    public final ChatMessage message;

    public ForwardedMessage(String toJid, ChatMessage message) {
        this.toJid = toJid;
        this.message = message;
    }
}
