package app.attachment;

/** The app's clock. */
public class ChatContext {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
