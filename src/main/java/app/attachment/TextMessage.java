package app.attachment;

/** A text message, or a shared file's address as its text. */
public class TextMessage {
    public final String toJid;
    public final String fromJid;
    public final String text;

    public TextMessage(String toJid, String fromJid, String text) {
        this.toJid = toJid;
        this.fromJid = fromJid;
        this.text = text;
    }
}
