package app.attachment;

/** A shared location sent in a chat. */
public class MediaLocationItem extends MediaMessage {
}
