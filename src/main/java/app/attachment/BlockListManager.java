package app.attachment;

import android.app.Activity;

import com.lanvedor.jid.UserJid;

import server.BusinessServer;

/** The signed-in business's block list, which the server holds. */
public class BlockListManager {
    public final BusinessServer server;
    public final BlockChangeNotifier notifier;

    public BlockListManager(BusinessServer server, BlockChangeNotifier notifier) {
        this.server = server;
        this.notifier = notifier;
    }

    public boolean isBlocked(UserJid jid) {
        // A null jid counts as not blocked and never reaches the server.
        return jid != null && server.isBlocked(BusinessApplication.SIGNED_IN_JID, jid.getRawString());
    }

    public void unblock(Activity activity, Runnable done, UserJid jid) {
        // Observers and done hear only of a change the server accepted; when the server refuses,
        // nothing runs.
        if (server.setBlocked(BusinessApplication.SIGNED_IN_JID, jid.getRawString(), false)) {
            notifier.notifyObservers(jid);
            if (done != null) {
                done.run();
            }
        }
    }
}
