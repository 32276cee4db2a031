package app.attachment;

/** Media kinds that are transcoded, with their message type codes. */
public enum MediaType {
    VIDEO((byte) 3), GIF((byte) 13), IMAGE((byte) 1), STATUS_IMAGE((byte) 1), PREVIEW_IMAGE((byte) 1), STICKER_IMAGE((byte) 1), DOCUMENT_IMAGE((byte) 1); // SKELETON

    public final byte code;

    public static MediaType fromValue(byte value, int origin) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    MediaType(byte code) {
        this.code = code;
    }
}
