/*
 * Keeps the catalog list adapter's rows in step with collection changes on the business catalog
 * screen. Each handler edits adapter.items in place and reports each insert, removal or change at
 * its exact position. Header, item and footer rows belong to a collection through their
 * collectionId. A header with the all-items id follows the named collections.
 */
package app.attachment;

import com.Business3.R;
import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.jid.UserJid;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

public class CollectionChangeListener extends CollectionChangeListenerBase {
    public final BizCatalogListActivity activity;

    public CollectionChangeListener(BizCatalogListActivity bizCatalogListActivity) {
        this.activity = bizCatalogListActivity;
    }

    /**
     * Inserts the rows of a newly created collection, then drops the create-collection banner;
     * nothing happens if the store has no collection for the id.
     */
    @Override
    public void onCollectionCreated(String collectionId) {
        CatalogBaseActivity baseActivity = this.activity;
        ProductCollection catalogCollection = baseActivity.collectionManager.collectionStore.getCatalogCollection(baseActivity.ownerJid, collectionId);
        if (catalogCollection != null) {
            CatalogListBaseAdapter adapter = baseActivity.collectionAdapter;
            int i = 0;
            int insertIndex = 0;
            boolean hasCollections = false;
            // find the position right after the leading fixed items and existing collections
            for (int position = 0; position < adapter.items.size(); position++) {
                CatalogListItem item = (CatalogListItem) adapter.items.get(position);
                // Only rows for which isItemVisible returns false are inspected; every other row
                // simply advances the insert position.
                if (!adapter.isItemVisible(item)) {
                    if (item instanceof CollectionHeaderItem) {
                        // A named header records that collections already exist. Reaching the
                        // all-items header stops the scan, so the new rows go just before it.
                        if (!"catalog_products_all_items_collection_id".equals(((CollectionHeaderItem) item).collectionId)) {
                            insertIndex++;
                            hasCollections = true;
                            continue;
                        }
                        break;
                    }
                    // Before any named header is seen, the first collection item with a null id
                    // also stops the scan. If no stop is met, insertIndex ends at the list size.
                    if (!(item instanceof CollectionFooterItem) && item instanceof CollectionItem && !hasCollections && ((CollectionItem) item).collectionId == null) {
                        break;
                    }
                }
                insertIndex++;
            }
            // The second argument is the expanded flag, as onCollectionUpdated shows, so the new
            // collection starts expanded only when other collections already exist.
            List newItems = adapter.buildCollectionItems(catalogCollection, hasCollections);
            if (!hasCollections) {
                CatalogCacheManager catalogCacheManager = adapter.catalogCacheManager;
                UserJid bizJid = adapter.ownerJid;
                CatalogPageInfo pageInfo = catalogCacheManager.getPageInfo(bizJid);
                // For a first collection, nothing is inserted while the cached page info reports
                // more pages, and the banner stays in place.
                if (pageInfo != null && pageInfo.hasMore) {
                    return;
                }
                // An expanded all-items header is appended after the new rows, so the rows already
                // at and after insertIndex follow it.
                if (catalogCacheManager.getCollections(bizJid) != null) {
                    String allItemsTitle = adapter.activity.getString(R.string.collection_header_all_items);
                    CollectionHeaderItem allItemsHeader = new CollectionHeaderItem(true, null, "catalog_products_all_items_collection_id", allItemsTitle, 0);
                    ((AbstractCollection) newItems).add(allItemsHeader);
                }
            }
            List items = adapter.items;
            items.addAll(insertIndex, newItems);
            int size = ((AbstractCollection) newItems).size();
            adapter.notifyItemRangeInserted(insertIndex, size);
            // the "create collection" banner is no longer needed once a collection exists
            for (; i < items.size(); i++) {
                CatalogListItem item = (CatalogListItem) items.get(i);
                // The banner search stops at the first row for which isItemVisible returns true.
                if (!adapter.isItemVisible(item)) {
                    return;
                }
                if (item instanceof UpsellBannerDisplayItem && "create_collection".equals(((UpsellBannerDisplayItem) item).bannerItem.bannerId)) {
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds one collection's rows in place, and does nothing if the store has nothing under
     * newId.
     */
    @Override
    public void onCollectionUpdated(String oldId, String newId) {
        CatalogBaseActivity baseActivity = this.activity;
        ProductCollection catalogCollection = baseActivity.collectionManager.collectionStore.getCatalogCollection(baseActivity.ownerJid, newId);
        if (catalogCollection != null) {
            CatalogListBaseAdapter adapter = baseActivity.collectionAdapter;
            // Walks backwards so removals do not shift positions still to be visited. The old id
            // locates the rows, and the new content is looked up by the new id.
            for (int size = adapter.items.size() - 1; size >= 0; size--) {
                List items = adapter.items;
                CatalogListItem item = (CatalogListItem) items.get(size);
                if (item instanceof CollectionHeaderItem) {
                    CollectionHeaderItem headerItem = (CollectionHeaderItem) item;
                    if (oldId.equals(headerItem.collectionId)) {
                        // The old header's expanded flag is carried over, so the rebuilt rows keep
                        // the same open or closed state.
                        boolean expanded = headerItem.expanded;
                        items.remove(size);
                        adapter.notifyItemRemoved(size);

                        // Because the walk runs from the end, the item and footer rows after this
                        // header are already gone. The rebuilt rows therefore go in at the
                        // header's former position, and the method returns.
                        List rebuiltItems = adapter.buildCollectionItems(catalogCollection, expanded);
                        items.addAll(size, rebuiltItems);
                        int count = ((AbstractCollection) rebuiltItems).size();
                        adapter.notifyItemRangeInserted(size, count);
                        return;
                    }
                }
                // If no header with oldId is met, matching item and footer rows are still removed
                // and nothing is inserted.
                if (item instanceof CollectionItem && oldId.equals(((CollectionItem) item).collectionId)) {
                    items.remove(size);
                    adapter.notifyItemRemoved(size);
                } else if (item instanceof CollectionFooterItem && oldId.equals(((CollectionFooterItem) item).collectionId)) {
                    items.remove(size);
                    adapter.notifyItemRemoved(size);
                }
            }
        }
    }

    /**
     * Removes every row belonging to any given id, walking backwards so unvisited indexes stay
     * stable, then fixes up the first remaining header.
     */
    @Override
    public void onCollectionsRemoved(List collectionIds, int source) {
        CatalogListBaseAdapter adapter = this.activity.collectionAdapter;
        // A HashSet gives constant-time lookups per row, and duplicate ids collapse harmlessly.
        HashSet hashSet = new HashSet(collectionIds);
        List items = adapter.items;
        for (int size = items.size() - 1; size >= 0; size--) {
            CatalogListItem item = (CatalogListItem) items.get(size);
            String str = null;
            if (item instanceof CollectionHeaderItem) {
                str = ((CollectionHeaderItem) item).collectionId;
            } else if (item instanceof CollectionFooterItem) {
                str = ((CollectionFooterItem) item).collectionId;
            } else if (item instanceof CollectionItem) {
                str = ((CollectionItem) item).collectionId;
            }
            if (str != null && hashSet.contains(str)) {
                items.remove(size);
                adapter.notifyItemRemoved(size);
            }
        }
        // The second pass stops at the first header or collection item; finding a collection item
        // first means no header is adjusted.
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof CollectionHeaderItem) {
                if (i != -1) {
                    CollectionHeaderItem headerItem = (CollectionHeaderItem) items.get(i);
                    // A named header found first is collapsed and redrawn. If the first header is
                    // the all-items header, no named header precedes it, so it is removed instead.
                    if (!"catalog_products_all_items_collection_id".equals(headerItem.collectionId)) {
                        headerItem.expanded = false;
                        adapter.notifyItemChanged(i);
                        return;
                    }
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                }
                break;
            }
            if (o instanceof CollectionItem) {
                break;
            }
        }
    }
}
