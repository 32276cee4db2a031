package app.attachment;

import app.MessageStore;

/** The store of the app's messages. */
public class CoreMessageStore {
    public final MessageStore messageLoader;

    public CoreMessageStore(MessageStore messageLoader) {
        this.messageLoader = messageLoader;
    }
}
