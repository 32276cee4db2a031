package app.attachment;

import app.MessageStore;

/** The store of the app's messages. */
public class GalleryHost {
    public final MessageStore messageLoader;

    public GalleryHost(MessageStore messageLoader) {
        this.messageLoader = messageLoader;
    }
}
