package app.attachment;

/** A document whose content does not match its type. */
public class MalformedDocumentException extends Exception {
    /**
     * A checked exception, so callers must catch it or declare it.
     */
    public MalformedDocumentException(String message) {
        super(message);
    }
}
