package app.attachment;

import app.MessageStore;

/** The downloads of received media messages. */
public class MediaPosition {
    public final MessageStore store;
    public android.os.Handler queue; // SKELETON

    public void download(MediaMessage message, int type, Object source, int mode, Object callback, boolean auto) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public MediaPosition(MessageStore store) {
        this.store = store;
    }

    public void cancelDownload(MediaMessage message, boolean retry, boolean byUser) {
        message.mediaData.transferring = false;
        store.updateTransfer(message);
    }
}
