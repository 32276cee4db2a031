package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** A quick reply as sent to the server for the business's other devices; deleted tells to drop it. */
public class QuickReplySyncPayload {
    public final String id;
    public final String jid;
    public final String shortcut;
    public final String message;
    public final int sortOrder;
    /**
     * Raw list holding a copy of the draft's attributes; null for deletes.
     */
    public final ArrayList keywords;
    /**
     * Filled after construction, one URL per uploaded media item, in media order.
     */
    public final List<String> mediaUrls = new ArrayList<>();
    /**
     * Set only after construction, and only for deletes.
     */
    public boolean deleted;

    public QuickReplySyncPayload(String id, String jid, String shortcut, String message, int sortOrder, ArrayList keywords) {
        this.id = id;
        this.jid = jid;
        this.shortcut = shortcut;
        this.message = message;
        this.sortOrder = sortOrder;
        this.keywords = keywords;
    }
}
