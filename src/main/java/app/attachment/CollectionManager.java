package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

import server.BusinessServer;

/** Creates, renames and deletes a business's collections on the server, keeps the cache and tells the lists. */
public class CollectionManager {
    public final BusinessServer server;
    public final CatalogCacheManager collectionStore;
    /**
     * Listeners are told in registration order. Each loop walks a copy, so a listener may
     * unregister while it is being told.
     */
    public final List<CollectionChangeListenerBase> listeners = new ArrayList<>();

    public CollectionManager(BusinessServer server, CatalogCacheManager collectionStore) {
        this.server = server;
        this.collectionStore = collectionStore;
    }

    public void register(CollectionChangeListenerBase listener) {
        listeners.add(listener);
    }

    public void unregister(CollectionChangeListenerBase listener) {
        listeners.remove(listener);
    }

    public boolean createCollection(UserJid jid, String name, List<String> productIds) {
        ProductCollection collection = server.createCollection(jid.getRawString(), name, productIds);
        // The server call comes first. If the cache holds no list for jid, the server change
        // stands but false is returned.
        List<ProductCollection> collections = collectionStore.getCollections(jid);
        if (collection == null || collections == null) {
            return false;
        }
        collections.add(collection);
        for (CollectionChangeListenerBase listener : new ArrayList<>(listeners)) {
            listener.onCollectionCreated(collection.id);
        }
        return true;
    }

    public boolean renameCollection(UserJid jid, String collectionId, String name) {
        ProductCollection collection = server.renameCollection(jid.getRawString(), collectionId, name);
        List<ProductCollection> collections = collectionStore.getCollections(jid);
        if (collection == null || collections == null) {
            return false;
        }
        // The cached collection for collectionId must be in the list; otherwise indexOf gives -1
        // and set throws.
        collections.set(collections.indexOf(collectionStore.getCatalogCollection(jid, collectionId)), collection);
        for (CollectionChangeListenerBase listener : new ArrayList<>(listeners)) {
            listener.onCollectionUpdated(collectionId, collection.id);
        }
        return true;
    }

    public boolean deleteCollections(UserJid jid, List<String> collectionIds) {
        List<ProductCollection> collections = collectionStore.getCollections(jid);
        // The server delete runs before the cache check, so it happens even when there is no
        // cached list and false is returned.
        if (!server.deleteCollections(jid.getRawString(), collectionIds) || collections == null) {
            return false;
        }
        collections.removeIf(collection -> collectionIds.contains(collection.id));
        for (CollectionChangeListenerBase listener : new ArrayList<>(listeners)) {
            // Source 0 marks removals made through this manager.
            listener.onCollectionsRemoved(collectionIds, 0);
        }
        return true;
    }
}
