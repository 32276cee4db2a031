package app.attachment;

/** A video sent in a chat. */
public class MediaVideoItem extends VideoMessage {
}
