package app.attachment;

/** Told of a text the server does not accept. */
public interface InvalidTextListener {
    /**
     * Gets the rejected text itself.
     */
    void onInvalidText(String s);
}
