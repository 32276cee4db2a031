/*
 * Builds a catalog list for a contact's catalog on top of CatalogListBaseAdapter. It creates
 * holders for the collection header (7), product rows (5) and the footer (2), and leaves other
 * types to the base adapter. Visibility is filtered, unlike CatalogListAdapter: products must be
 * available, and collections must have state 0 and at least one available product. onResume only
 * adds a portrait header. Whether the catalog header shows depends on a flag chosen by whether the
 * owner is the current user.
 */
package app.attachment;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

import java.util.List;

public class ContactCatalogListAdapter extends CatalogListBaseAdapter {

    public final WhatsAppLocale whatsAppLocale;
    public final ContactLookup contactLookup;
    public final ContactNames waContactNames;
    public final VerifiedNameManager verifiedNameManager;
    public final AbProps abProperties;
    public final AnalyticsLogger catalogAnalyticManager;

    public ContactCatalogListAdapter(final AbProps abProperties,
                                     final ContactManager meManager,
                                     final ActivityUtils activityUtils,
                                     final ShopRequestQueue catalogManager,
                                     final ContactLookup contactLookup,
                                     final ContactNames waContactNames,
                                     final WhatsAppLocale whatsAppLocale,
                                     final SupportGatingUtils supportGatingUtils,
                                     final CatalogCacheManager catalogCacheManager,
                                     final VerifiedNameManager verifiedNameManager,
                                     final AnalyticsLogger catalogAnalyticManager,
                                     final UserJid ownerJid,
                                     final Activity activity,
                                     final LoadSession loadSession) {
        super(meManager,
                catalogManager,
                supportGatingUtils,
                catalogCacheManager,
                ownerJid,
                loadSession,
                activity,
                activityUtils);
        this.abProperties = abProperties;
        this.contactLookup = contactLookup;
        this.waContactNames = waContactNames;
        this.whatsAppLocale = whatsAppLocale;
        this.verifiedNameManager = verifiedNameManager;
        this.catalogAnalyticManager = catalogAnalyticManager;
        setOwnerJid(ownerJid);
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup container, int type) {
        CatalogViewHolder holder;
        View view;
        switch (type) {
            case 7: {
                view = LayoutUtils.inflate(container, R.layout.product_catalog_list_collection_header, container, false);
                holder = new CollectionHeaderViewHolder(meManager, activityUtils, whatsAppLocale, ownerJid, view, this, this);
                break;
            }
            case 5: {
                // The layout is inflated through the activity rather than the container's context.
                view = LayoutInflater.from(activity).
                        inflate(R.layout.business_product_catalog_list_product, container, false);
                AlertHelper.applyRipple(view);
                holder = new CollectionProductViewHolder(ownerJid,
                                                         meManager,
                                                         activityUtils,
                                                         whatsAppLocale,
                                                         catalogAnalyticManager,
                                                         view,
                                                         loadSession,
                                                         this,
                                                         this);
                break;
            }
            case 2: {
                view = LayoutUtils.inflate(container, R.layout.business_product_catalog_list_footer, container, false);
                // This footer takes the contact lookup, contact names and verified-name manager,
                // unlike the chat-recipient footer used by CatalogListAdapter.
                holder = new CatalogFooterViewHolder(meManager,
                                                     activityUtils,
                                                     contactLookup,
                                                     waContactNames,
                                                     verifiedNameManager,
                                                     view);
                break;
            }
            default: {
                holder = super.onCreateViewHolder(container, type);
            }
        }
        return holder;
    }

    @Override
    public void onResume() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.addPortraitHeader();
        }
    }

    @Override
    public boolean shouldShowCatalogHeader() {
        // Flag 451 decides when meManager.isMeJid(ownerJid) holds, and flag 582 decides for any
        // other owner.
        return super.meManager.isMeJid(ownerJid) ?
                abProperties.isEnabled(451) :
                abProperties.isEnabled(582);
    }

    @Override
    public boolean isCollectionVisible(final ProductCollection productCollection) {
        // A non-zero state hides the collection whatever its products are.
        if (productCollection.meta.state != 0) {
            return false;
        }
        // One available product is enough. For example, [unavailable, available] returns true at
        // the second product, while an empty list or an all-unavailable list returns false.
        for (final Product product: (List<Product>) productCollection.products) {
            if (product.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isProductVisible(final Product product) {
        // The same availability rule as isCollectionVisible, applied to a single product.
        return product.isAvailable();
    }
}
