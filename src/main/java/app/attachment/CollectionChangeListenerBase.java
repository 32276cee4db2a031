package app.attachment;

import java.util.List;

/** Told by CollectionManager when the owner's collections change on the server. */
public abstract class CollectionChangeListenerBase {
    public abstract void onCollectionCreated(String collectionId);

    /**
     * The two ids can differ, because the server may return the renamed collection under a new id.
     */
    public abstract void onCollectionUpdated(String oldId, String newId);

    /**
     * source is 0 when the removal came through CollectionManager.deleteCollections.
     */
    public abstract void onCollectionsRemoved(List collectionIds, int source);
}
