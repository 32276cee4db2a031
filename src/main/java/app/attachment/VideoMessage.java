package app.attachment;

/** A video or GIF sent in a chat. */
public class VideoMessage extends MediaMessage {
    /**
     * Mutable, unlike most fields here; nothing in this class sets it.
     */
    public long sizeBytes;
}
