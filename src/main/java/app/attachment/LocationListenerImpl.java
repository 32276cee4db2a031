package app.attachment;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/** Hands a chat's arriving locations to its live-location screen. */
public class LocationListenerImpl {
    public final LiveLocationFragment fragment;
    public final ChatJid chatJid;

    public LocationListenerImpl(LiveLocationFragment fragment, ChatJid chatJid) {
        this.fragment = fragment;
        this.chatJid = chatJid;
    }

    public void onLocation(LocationUpdate update, boolean added) {
        // Locked because pendingUpdates is shared with the screen. A newer update for a person
        // replaces one still pending.
        synchronized (fragment.pendingUpdates) {
            fragment.pendingUpdates.put(update.jid, update);
        }
        // Someone new: the list's full pass (21); else its people are re-read (22) for case 20's pass.
        fragment.handler.post(new RunnableEBaseShape0S0100000_I0(fragment, added ? 21 : 22));
        // Posted after the case runnable, so it runs after it on the same handler.
        fragment.handler.post(fragment.updateRunnable);
    }
}
