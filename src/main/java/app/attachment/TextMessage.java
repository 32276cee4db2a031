package app.attachment;

/** A text message, or a shared file's address as its text. */
public class TextMessage extends MediaMessage {
    public String toJid;
    public String fromJid;

    /**
     * Leaves both jids and the text null.
     */
    public TextMessage() {
    }

    public TextMessage(String toJid, String fromJid, String text) {
        this.toJid = toJid;
        this.fromJid = fromJid;
        this.text = text;
    }

    public String getBodyText() {
        return text;
    }
}
