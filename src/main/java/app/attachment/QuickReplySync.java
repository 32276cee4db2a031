package app.attachment;

import android.content.Context;
import android.os.Message;

import com.lanvedor.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.MessageSender;
import server.BusinessServer;

/** Sends saved and deleted quick replies to the server, for the business's other devices. */
public class QuickReplySync {
    public final BusinessServer server;
    public final MessageSender messageSender;
    public final QuickReplyManager store;
    public final SessionState sessionState;

    public QuickReplySync(Context context, BusinessServer server, MessageSender messageSender, QuickReplyManager store) {
        this.server = server;
        this.messageSender = messageSender;
        this.store = store;
        this.sessionState = new SessionState(context);
    }

    /** Sends the replies of the ids with their media uploaded. */
    public void sendQuickReply(String jid, List<String> ids) {
        // Offline, the ids are dropped and returned from at once; nothing here queues them for a
        // later try.
        if (!sessionState.isActive()) {
            return;
        }
        for (String id : ids) {
            // Ids missing from the store are skipped, and the rest are still sent.
            QuickReplyDraft reply = store.get(id);
            if (reply == null) {
                continue;
            }
            // The attributes go into a new list, so later edits to the draft's list don't change
            // this payload.
            QuickReplySyncPayload payload = new QuickReplySyncPayload(id, jid, reply.shortcut, reply.message, reply.sortOrder, new ArrayList<>(reply.attributes));
            try {
                if (reply.media != null) {
                    for (QuickReplyMedia media : reply.media) {
                        // Each file is read whole into memory and uploaded in turn, so mediaUrls
                        // keeps the draft's media order.
                        payload.mediaUrls.add(server.uploadMedia(Files.readAllBytes(new File(media.uri.getPath()).toPath())));
                    }
                }
            } catch (IOException e) {
                // One unreadable file skips this whole reply: nothing is sent for it, though its
                // earlier files were already uploaded.
                Log.e("quick-reply-sync/media-unreadable", e);
                continue;
            }
            // Deletes use the same message code; the payload's deleted flag tells the two apart.
            messageSender.send(Message.obtain(null, 0, 178, 0, payload), false);
        }
    }

    /**
     * Deletes carry only id, jid and shortcut; message and keywords are null and sortOrder is 0.
     */
    public void sendDeletes(String jid, List<QuickReplyDraft> replies) {
        if (!sessionState.isActive()) {
            return;
        }
        for (QuickReplyDraft reply : replies) {
            QuickReplySyncPayload payload = new QuickReplySyncPayload(reply.id, jid, reply.shortcut, null, 0, null);
            payload.deleted = true;
            messageSender.send(Message.obtain(null, 0, 178, 0, payload), false);
        }
    }

    /** Whether the app can reach its server now. */
    public static class SessionState {
        public final Context context;

        public SessionState(Context context) {
            this.context = context;
        }

        /**
         * Active means connected; no other session state is checked.
         */
        public boolean isActive() {
            return Connectivity.isConnected(context);
        }
    }
}
