package app.attachment;

import android.view.View;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/** The live-location screen's share button: starts or stops sharing the user's location in the chat. */
public class LiveLocationHolder implements View.OnClickListener {
    public final LiveLocationFragment owner;

    public LiveLocationHolder(LiveLocationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Sharing state is looked up by the chat's raw string, as refresh does.
        String chat = owner.chatJid.getRawString();
        if (owner.locationController.chats.containsKey(chat)) {
            owner.locationController.stopSharing(chat);
            // Posted, so the follow-up runs after this click returns.
            owner.handler.post(new RunnableEBaseShape0S0100000_I0(this, 25));
        } else {
            // 15 * 60000 ms: sharing lasts fifteen minutes.
            owner.locationController.startSharing(chat, 15 * 60000L);
            owner.handler.post(new RunnableEBaseShape0S0100000_I0(this, 24));
        }
    }
}
