package app.attachment;

/** Media kinds that are transcoded, with their message type codes. */
public enum MediaType {
    VIDEO((byte) 3), GIF((byte) 13);

    public final byte code;

    MediaType(byte code) {
        this.code = code;
    }
}
