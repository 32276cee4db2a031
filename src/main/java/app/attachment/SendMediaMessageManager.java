package app.attachment;

import app.MessageStore;

/** The uploads of this device's media messages. */
public class SendMediaMessageManager {
    public final MessageStore store;

    public SendMediaMessageManager(MessageStore store) {
        this.store = store;
    }

    public boolean isUploading(MediaMessage message) {
        // Only this device's own messages count as uploads.
        return message.key.fromMe && message.mediaData.transferring;
    }

    public void cancelUpload(MediaMessage message, boolean byUser) {
        // The flag is cleared before the store update, so the stored state shows the transfer
        // stopped.
        message.mediaData.transferring = false;
        store.updateTransfer(message);
    }
}
