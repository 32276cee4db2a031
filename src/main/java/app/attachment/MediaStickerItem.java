package app.attachment;

/** A sticker sent in a chat. */
public class MediaStickerItem extends MediaMessage {
}
