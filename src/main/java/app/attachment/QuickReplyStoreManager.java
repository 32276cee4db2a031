package app.attachment;

/** The app's media store manager; effect processors take it. */
public class QuickReplyStoreManager {

    /**
     * Has no body, so calling it any number of times has no effect.
     */
    public void destroy() {
    }
}
