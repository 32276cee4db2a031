package app.attachment;

import android.view.View;

import com.lanvedor.jid.UserJid;

/** A customer's product row: a tap opens the product's detail screen. */
public class CollectionProductViewHolder extends CatalogViewHolder {
    public CollectionProductViewHolder(UserJid ownerJid, ContactManager meManager, ActivityUtils activityUtils, WhatsAppLocale whatsAppLocale,
                                       AnalyticsLogger2 analyticsLogger, View itemView, LoadSession loadSession,
                                       CatalogAnalyticManager products, MeManager productIndexes) {
        super(itemView);
        itemView.setOnClickListener(new ProductDetailClickListener(this, products, productIndexes, ownerJid, meManager, analyticsLogger));
    }

    @Override
    public void bind(CatalogListItem item) {
        bindProduct(((CollectionItem) item).product);
    }
}
