package app.attachment;

import com.lanvedor.jid.UserJid;

/** Hears of changes to products; each listener overrides what it needs. */
public abstract class ObserverCallback {
    public void onProductChanged(UserJid businessJid, String productId) {
    }

    public void onProductDeleted(UserJid businessJid, String productId) {
    }
}
