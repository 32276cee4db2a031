package app;

import app.attachment.MessageDatabase;

/** The product messages of the device's chats, read straight from the message database. */
public class ProductStore {
    public final MessageDatabase databaseHelper;
    /**
     * Holds both the raw database and the message store built on it.
     */
    public final MessageStore chatIndex;

    public ProductStore(MessageDatabase databaseHelper, MessageStore chatIndex) {
        this.databaseHelper = databaseHelper;
        this.chatIndex = chatIndex;
    }
}
