package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.List;

/** Told of product changes on the server; each listener overrides the events it handles. */
public abstract class ObserverCallback {
    public void onEditSuccess(String productId) {
    }

    /**
     * validationErrors is a raw List whose element type is not fixed here.
     */
    public void onEditError(int errorCode, List validationErrors) {
    }

    public void onProductChanged(UserJid businessJid, String productId) {
    }

    public void onProductDeleted(UserJid businessJid, String productId) {
    }
}
