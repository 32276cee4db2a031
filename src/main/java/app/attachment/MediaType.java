package app.attachment;

/** Media kinds that are transcoded, with their message type codes. */
public enum MediaType {
    /**
     * The codes must stay distinct, or fromValue returns the first kind that matches.
     */
    VIDEO((byte) 3), GIF((byte) 13), IMAGE((byte) 1), STATUS_IMAGE((byte) 42), PREVIEW_IMAGE((byte) 25), STICKER_IMAGE((byte) 20), DOCUMENT_IMAGE((byte) 9);

    public final byte code;

    /** The kind of a message type code, or null for a kind not transcoded. */
    public static MediaType fromValue(byte value, int origin) {
        // The first kind with a matching code wins.
        for (MediaType type : values()) {
            if (type.code == value) {
                return type;
            }
        }
        return null;
    }

    MediaType(byte code) {
        this.code = code;
    }
}
