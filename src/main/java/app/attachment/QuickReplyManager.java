package app.attachment;

import com.lanvedor.util.Log;

import java.io.File;
import java.util.List;

/** The signed-in business's quick replies on this device. */
public class QuickReplyManager {
    public final QuickReplyStore store;
    public final ContactManager contactManager;
    public final UpdateObserver updateObserver = new UpdateObserver();

    public QuickReplyManager(QuickReplyStore store, ContactManager contactManager) {
        this.store = store;
        this.contactManager = contactManager;
    }

    public long insert(QuickReplyDraft reply) {
        // Returns -1, not an exception, when the shortcut is already taken.
        return store.insert(reply);
    }

    public long getCount() {
        return store.getCount();
    }

    public String getJid() {
        return contactManager.getMyJid().getRawString();
    }

    public List<QuickReplyDraft> getAll() {
        // A null id asks for every reply, in sort order.
        return store.getAll(null);
    }

    public QuickReplyDraft get(String id) {
        List<QuickReplyDraft> found = store.getAll(id);
        // id is the row's primary key, so at most one reply matches. Returns null when none does.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Deletes the replies and their media files. */
    public void delete(List<QuickReplyDraft> replies) {
        for (QuickReplyDraft reply : replies) {
            // The row is deleted first, then the files. A file that fails to delete stays on disk,
            // and nothing reports it.
            store.delete(reply.id);
            // A reply without media has no files to delete.
            if (reply.media != null) {
                for (QuickReplyMedia media : reply.media) {
                    // The uri's path is used as a file path, so only file uris point at the right
                    // file.
                    new File(media.uri.getPath()).delete();
                }
            }
        }
    }

    /** Logs each stored reply's update. */
    public static class UpdateObserver {
        public void onBeforeUpdate(QuickReplyDraft reply) {
            Log.i("quick-reply-store/update " + reply.id);
        }

        public void onAfterUpdate() {
            Log.i("quick-reply-store/updated");
        }
    }
}
