package app.attachment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/**
 * A business's catalog as list rows: the fixed rows the subclass adds in onResume, then the
 * collections (with flag-gated headers) and products that the cache holds, then a footer.
 */
public abstract class CatalogListBaseAdapter extends RecyclerView.Adapter<CatalogViewHolder>
        implements ProductProvider, ProductIndexProvider, CollectionItemProvider {
    /**
     * Id of the synthetic "All items" header, which has no collection behind it.
     */
    public static final String ALL_ITEMS_ID = "catalog_products_all_items_collection_id";

    /**
     * Order is the fixed top rows, then the catalog rows, then the footer; adapter positions are
     * indexes into this list.
     */
    public final List<CatalogListItem> items = new ArrayList<>();
    public final ContactManager meManager;
    public final ShopRequestQueue catalogManager;
    public final CatalogCacheManager catalogCacheManager;
    public final LoadSession loadSession;
    public final Activity activity;
    public final ActivityUtils activityUtils;
    public UserJid ownerJid;

    public CatalogListBaseAdapter(ContactManager meManager, ShopRequestQueue catalogManager, SupportGatingUtils supportGatingUtils,
                                  CatalogCacheManager catalogCacheManager, UserJid ownerJid, LoadSession loadSession, Activity activity,
                                  ActivityUtils activityUtils) {
        this.meManager = meManager;
        this.catalogManager = catalogManager;
        this.catalogCacheManager = catalogCacheManager;
        this.ownerJid = ownerJid;
        this.loadSession = loadSession;
        this.activity = activity;
        this.activityUtils = activityUtils;
    }

    public void setOwnerJid(UserJid ownerJid) {
        this.ownerJid = ownerJid;
    }

    /** Adds the fixed rows; the screen calls it once it is up. */
    public abstract void onResume();

    public abstract boolean shouldShowCatalogHeader();

    public abstract boolean isCollectionVisible(ProductCollection productCollection);

    public abstract boolean isProductVisible(Product product);

    /** Whether the row is a fixed one, kept when the catalog rows are rebuilt. */
    public boolean isItemVisible(CatalogListItem item) {
        // Subclasses override this to keep more fixed rows across refresh().
        return item instanceof HiddenDisplayItem || item instanceof CatalogFooterDisplayItem;
    }

    public CatalogListItem getItem(int position) {
        return items.get(position);
    }

    public void addPortraitHeader() {
        items.add(new HiddenDisplayItem());
        // Notifies just the one row appended at the end.
        notifyItemAdded(items.size() - 1);
    }

    public void notifyItemAdded(int position) {
        notifyItemInserted(position);
    }

    /** Rebuilds the catalog rows from the cache, between the fixed rows at the top and the footer. */
    public void refresh() {
        int at = 0;
        // Walks backwards so a removal never shifts an index still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!isItemVisible(items.get(i))) {
                items.remove(i);
            }
        }
        // at ends on the footer's index, or at the end when there is no footer: [hidden, footer]
        // gives 1, so new rows go before the footer.
        while (at < items.size() && !(items.get(at) instanceof CatalogFooterDisplayItem)) {
            at++;
        }
        // Only the catalog's owner gets the rows of type 8 and 3.
        boolean owner = meManager.isMeJid(ownerJid);
        List<CatalogListItem> rows = new ArrayList<>();
        List<ProductCollection> collections = catalogCacheManager.getCollections(ownerJid);
        if (owner && collections != null) {
            for (ProductCollection collection : collections) {
                // At most one such row, added when any collection has a non-zero state.
                if (collection.meta.state != 0) {
                    rows.add(new CatalogListItem(8));
                    break;
                }
            }
        }
        boolean hasCollections = false;
        // The first visible collection's header gets false and the later ones get true.
        if (shouldShowCatalogHeader() && collections != null) {
            for (ProductCollection collection : collections) {
                if (isCollectionVisible(collection)) {
                    rows.addAll(buildCollectionItems(collection, hasCollections));
                    hasCollections = true;
                }
            }
            if (hasCollections) {
                // "All items" is added only after at least one shown collection. It has a null
                // count and collection index 0.
                rows.add(new CollectionHeaderItem(true, null, ALL_ITEMS_ID, activity.getString(R.string.collection_header_all_items), 0));
            }
        }
        // An empty list when the catalog is not loaded.
        List<Product> products = catalogCacheManager.getProducts(ownerJid);
        for (Product product : products) {
            if (isProductVisible(product)) {
                // Products listed outside any collection carry a null collection id.
                rows.add(new CollectionItem(null, product));
            }
        }
        // Depends on the catalog having products, even if none of them are visible.
        if (owner && !products.isEmpty()) {
            rows.add(new CatalogListItem(3));
        }
        // Rows are inserted in one go and then fully notified, because removals and inserts have
        // both moved positions.
        items.addAll(at, rows);
        notifyDataSetChanged();
    }

    /** A collection's header and its visible products. */
    public List buildCollectionItems(ProductCollection collection, boolean expanded) {
        List<CatalogListItem> rows = new ArrayList<>();
        List<CollectionItem> products = new ArrayList<>();
        for (Product product : collection.products) {
            if (isProductVisible(product)) {
                products.add(new CollectionItem(collection.id, product));
            }
        }
        List<ProductCollection> collections = catalogCacheManager.getCollections(ownerJid);
        // The index counts every cached collection, hidden ones included; it is 0 when none are
        // cached.
        int index = collections == null ? 0 : collections.indexOf(collection);
        rows.add(new CollectionHeaderItem(expanded, products.size(), collection.id, collection.name, index));
        rows.addAll(products);
        return rows;
    }

    @Override
    public Product getProduct(int position) {
        // The position must be a product row, or the cast throws.
        return ((CollectionItem) items.get(position)).product;
    }

    @Override
    public ProductIndex getProductIndex(int position) {
        // Walks up to the nearest header: with a header at 5, the product at 8 gives (that
        // header's index, 2). Products under "All items" report collection 0, and null means no
        // header above.
        for (int i = position - 1; i >= 0; i--) {
            if (items.get(i) instanceof CollectionHeaderItem) {
                return new ProductIndex(((CollectionHeaderItem) items.get(i)).collectionIndex, position - i - 1);
            }
        }
        return null;
    }

    @Override
    public CollectionItem getCollectionItem(int position) {
        // The position must be a header. Only the next row counts, and only when it belongs to the
        // same collection, so an empty collection or "All items" gives null.
        if (position + 1 < items.size() && items.get(position + 1) instanceof CollectionItem) {
            CollectionItem item = (CollectionItem) items.get(position + 1);
            if (item.collectionId != null && item.collectionId.equals(((CollectionHeaderItem) items.get(position)).collectionId)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type code is the view type the subclasses switch on.
        return items.get(position).type;
    }

    /** The hidden top row; the subclasses create the others. */
    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup container, int type) {
        // Only the hidden row's type 0 is built here; subclasses must create every other type
        // before delegating.
        if (type != 0) {
            throw new IllegalStateException("CatalogListBaseAdapter/onCreateViewHolder/no holder for type " + type);
        }
        View view = new View(container.getContext());
        // Zero height, so the row takes a position without showing.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
        return new CatalogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CatalogViewHolder holder, int position) {
        holder.bind(items.get(position));
        // A hook run after bind, for subclasses; it does nothing here.
        onBindViewHolder(holder);
    }

    public void onBindViewHolder(RecyclerViewHolder holder) {
    }
}
