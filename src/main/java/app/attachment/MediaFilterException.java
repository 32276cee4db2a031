package app.attachment;

/** An image that cannot be read for editing. */
public class MediaFilterException extends Exception {
    /**
     * The message says why the image could not be read.
     */
    public MediaFilterException(String message) {
        super(message);
    }
}
