package app.attachment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/** One collection's products, from the catalog the cache holds; the owner sees a review banner first. */
public abstract class CollectionProductsBaseAdapter extends RecyclerView.Adapter<RecyclerViewHolder>
        implements ProductProvider, ProductIndexProvider {
    public final List<CatalogListItem> items = new ArrayList<>();
    public final UserJid ownerJid;
    public final String collectionId;
    public final GlobalUi globalUi;
    public final ContactManager meManager;
    public final ActivityUtils activityUtils;
    public final ShopRequestQueue catalogManager;
    public final WhatsAppLocale whatsAppLocale;
    public final AnalyticsLogger analyticsLogger;
    public final LoadSession loadSession;

    public CollectionProductsBaseAdapter(UserJid ownerJid, String collectionId, GlobalUi globalUi, ContactManager meManager,
                                         ActivityUtils activityUtils, ShopRequestQueue catalogManager, ContactLookup contactLookup,
                                         ContactNames waContactNames, WhatsAppLocale whatsAppLocale, VerifiedNameManager verifiedNameManager,
                                         AnalyticsLogger analyticsLogger, LoadSession loadSession) {
        this.ownerJid = ownerJid;
        this.collectionId = collectionId;
        this.globalUi = globalUi;
        this.meManager = meManager;
        this.activityUtils = activityUtils;
        this.catalogManager = catalogManager;
        this.whatsAppLocale = whatsAppLocale;
        this.analyticsLogger = analyticsLogger;
        this.loadSession = loadSession;
    }

    public abstract RecyclerViewHolder createItemViewHolder(ViewGroup container, int type);

    public abstract boolean shouldDisplayProduct(Product product);

    /**
     * Appends without clearing, so call it once per adapter. Does nothing when the cache has no
     * such collection.
     */
    public void initItems() {
        ProductCollection collection = catalogManager.collectionCache.getCatalogCollection(ownerJid, collectionId);
        if (collection == null) {
            return;
        }
        // The banner row (type 8) goes first, and only for the owner while the collection is not
        // approved.
        if (collection.meta.state != 0 && meManager.isMeJid(ownerJid)) {
            items.add(new CatalogListItem(8));
        }
        for (Product product : collection.products) {
            // Each subclass decides which products show.
            if (shouldDisplayProduct(product)) {
                items.add(new CollectionItem(collectionId, product));
            }
        }
    }

    @Override
    public Product getProduct(int position) {
        // The position must point at a product row; the banner row fails the cast.
        return ((CollectionItem) items.get(position)).product;
    }

    @Override
    public ProductIndex getProductIndex(int position) {
        List<ProductCollection> collections = catalogManager.collectionCache.getCollections(ownerJid);
        // Products start after the banner when there is one. For example, with the banner,
        // position 3 is product 2.
        int first = items.isEmpty() || items.get(0) instanceof CollectionItem ? 0 : 1;
        // The first value is the collection's place among the owner's collections. It is -1 when
        // that list lacks the collection, as List.indexOf returns.
        return new ProductIndex(collections.indexOf(catalogManager.collectionCache.getCatalogCollection(ownerJid, collectionId)), position - first);
    }

    public CatalogListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup container, int type) {
        return createItemViewHolder(container, type);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        ((CatalogViewHolder) holder).bind(items.get(position));
    }
}
