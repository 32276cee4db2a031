package app.attachment;

/** A text message. */
public class TextMessage extends MediaMessage {
    public String getBodyText() {
        return text;
    }
}
