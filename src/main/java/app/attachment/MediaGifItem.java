package app.attachment;

/** A GIF sent in a chat. */
public class MediaGifItem extends VideoMessage {
}
