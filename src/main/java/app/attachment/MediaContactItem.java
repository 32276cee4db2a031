package app.attachment;

/** A shared contact card sent in a chat. */
public class MediaContactItem extends MediaMessage {
}
