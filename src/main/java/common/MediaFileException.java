package common;

/** A media file that cannot be read as what it claims to be. */
public class MediaFileException extends Exception {
    /**
     * A checked exception, so callers must handle a file that cannot be read, such as one
     * VideoInfo rejects.
     */
    public MediaFileException(String message) {
        super(message);
    }
}
