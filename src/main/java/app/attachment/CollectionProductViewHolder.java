package app.attachment;

import android.view.View;

import com.lanvedor.jid.UserJid;

/** A customer's product row: a tap opens the product's detail screen. */
public class CollectionProductViewHolder extends CatalogViewHolder {
    public CollectionProductViewHolder(UserJid ownerJid, ContactManager meManager, ActivityUtils activityUtils, WhatsAppLocale whatsAppLocale,
                                       AnalyticsLogger analyticsLogger, View itemView, LoadSession loadSession,
                                       ProductProvider products, ProductIndexProvider productIndexes) {
        super(itemView);
        // The listener is set once, when the holder is made, not on each bind.
        itemView.setOnClickListener(new ProductDetailClickListener(this, products, productIndexes, ownerJid, meManager, analyticsLogger));
    }

    @Override
    public void bind(CatalogListItem item) {
        // Only CollectionItem rows may reach this holder; any other item type fails the cast.
        bindProduct(((CollectionItem) item).product);
    }
}
