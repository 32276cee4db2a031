package app.attachment;

/** A message forwarded to a chat, as the app sends it to its server. */
public class ForwardedMessage {
    public final String toJid;
    public final MediaMessage2 message;

    public ForwardedMessage(String toJid, MediaMessage2 message) {
        this.toJid = toJid;
        this.message = message;
    }
}
