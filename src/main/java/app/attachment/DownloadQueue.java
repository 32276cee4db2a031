package app.attachment;

import java.util.Set;

/** A download in flight: its key, and the set of keys in flight it joins and leaves. */
public class DownloadQueue {
    public final Set<MessageKey> tracker;
    public final MessageKey key;

    public DownloadQueue(Set<MessageKey> tracker, MessageKey key) {
        this.tracker = tracker;
        this.key = key;
    }
}
