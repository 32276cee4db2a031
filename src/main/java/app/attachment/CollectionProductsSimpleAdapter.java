/*
 * Shows the products of one collection on top of CollectionProductsBaseAdapter, keeping only
 * products that report themselves as available. Only the product row type (5) gets its own holder,
 * a CollectionProductViewHolder. All other types come from the base adapter. Items are built once,
 * at the end of the constructor.
 */
package app.attachment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

public class CollectionProductsSimpleAdapter extends CollectionProductsBaseAdapter {
    public CollectionProductsSimpleAdapter(final UserJid userJid,
                                           final String collectionId,
                                           final GlobalUi globalUi,
                                           final ContactManager meManager,
                                           final ActivityUtils activityUtils,
                                           final ShopRequestQueue catalogManager,
                                           final ContactLookup contactLookup,
                                           final ContactNames waContactNames,
                                           final WhatsAppLocale whatsAppLocale,
                                           final VerifiedNameManager verifiedNameManager,
                                           final AnalyticsLogger catalogAnalyticManager,
                                           final LoadSession loadSession) {
        super(userJid, collectionId, globalUi, meManager, activityUtils, catalogManager, contactLookup, waContactNames, whatsAppLocale, verifiedNameManager, catalogAnalyticManager, loadSession);
        initItems();
    }

    @Override
    public RecyclerViewHolder createItemViewHolder(final ViewGroup container, final int type) {
        final RecyclerViewHolder holder;
        switch (type) {
            case 5: {
                final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.business_product_catalog_list_product, container, false);
                AlertHelper.applyRipple(view);
                // The holder receives this adapter in two argument slots, after the load session.
                holder = new CollectionProductViewHolder(super.ownerJid,
                        super.meManager,
                        super.activityUtils,
                        super.whatsAppLocale,
                        super.analyticsLogger,
                        view,
                        super.loadSession,
                        this,
                        this);
                break;
            }
            default: {
                holder = super.onCreateViewHolder(container, type);
                break;
            }
        }
        return holder;
    }

    @Override
    public boolean shouldDisplayProduct(final Product product) {
        // Unavailable products are hidden from the collection, so a collection of only unavailable
        // products shows no product rows.
        return product.isAvailable();
    }
}
