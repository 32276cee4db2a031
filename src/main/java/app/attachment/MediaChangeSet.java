package app.attachment;

import java.util.List;

/** An edit's media: uris to process, old uris to delete after saving, uris kept as they are. */
public class MediaChangeSet {
    /**
     * The lists are held as given. Only removedUris are deleted, and only after the edit is saved.
     */
    public final List changedUris;
    public final List removedUris;
    public final List untouchedUris;

    public MediaChangeSet(List changedUris, List removedUris, List untouchedUris) {
        this.changedUris = changedUris;
        this.removedUris = removedUris;
        this.untouchedUris = untouchedUris;
    }
}
