/*
 * Shows the products of one collection, given by owner and collection id, on top of
 * CollectionProductsBaseAdapter. It adds two holder types: the collection review-status banner
 * (type 8), and a product row (type 5) that reports selection to a ProductSelectedListener. Every
 * other type goes to the base adapter. No product is filtered out, and the item list is built once
 * in the constructor.
 */
package app.attachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

public class CollectionProductsAdapter extends CollectionProductsBaseAdapter implements CatalogRowSource {

    public final AbProps abProperties;
    public final DeviceServices systemServices;
    /**
     * Handed to each product row holder in the slot where CatalogListAdapter passes its activity.
     */
    public final ProductSelectedListener productSelectedListener;

    public CollectionProductsAdapter(final AbProps abProperties,
                                     final UserJid userJid,
                                     final String collectionId,
                                     final GlobalUi globalUi,
                                     final ContactManager meManager,
                                     final ActivityUtils activityUtils,
                                     final ShopRequestQueue catalogManager,
                                     final ContactLookup contactLookup,
                                     final DeviceServices systemServices,
                                     final ContactNames waContactNames,
                                     final WhatsAppLocale whatsAppLocale,
                                     final VerifiedNameManager verifiedNameManager,
                                     final AnalyticsLogger catalogAnalyticManager,
                                     final LoadSession loadSession,
                                     final ProductSelectedListener productSelectedListener) {
        super(userJid, collectionId, globalUi, meManager, activityUtils, catalogManager, contactLookup, waContactNames, whatsAppLocale, verifiedNameManager, catalogAnalyticManager, loadSession);
        this.abProperties = abProperties;
        this.systemServices = systemServices;
        this.productSelectedListener = productSelectedListener;
        // Items are built as the last step of construction, after every field of this class is
        // assigned.
        this.initItems();
    }

    @Override
    public RecyclerViewHolder createItemViewHolder(final ViewGroup container, final int type) {
        switch (type) {
            case 8: {
                return new CollectionReviewBannerViewHolder(abProperties,
                        super.globalUi,
                        super.meManager,
                        super.activityUtils,
                        systemServices,
                        LayoutUtils.inflate(container, R.layout.collection_review_status_banner_view, container, false),
                        this);
            }
            case 5: {
                final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.business_product_catalog_list_product, container, false);
                AlertHelper.applyRipple(view);
                // The product holder gets null where CatalogListAdapter passes its chat recipient,
                // and receives this adapter in two argument slots.
                return new CatalogProductViewHolder(ownerJid,
                                                    super.globalUi,
                                                    meManager,
                                                    activityUtils,
                                                    whatsAppLocale,
                                                    analyticsLogger,
                                                    view,
                                                    productSelectedListener,
                                                    this,
                                                    null,
                                                    this,
                                                    loadSession);
            }
            default: {
                return super.onCreateViewHolder(container, type);
            }
        }
    }

    @Override
    public boolean shouldDisplayProduct(final Product product) {
        // Every product is displayed, unlike CollectionProductsSimpleAdapter, which keeps only
        // available ones.
        return true;
    }

    @Override
    public CatalogListItem getItem(final int position) {
        // The cast throws ClassCastException if an element of the base list is not a
        // CatalogListItem.
        return (CatalogListItem) items.get(position);
    }
}
