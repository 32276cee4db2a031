/*
 * Opens the product detail screen when a product tile in a collection list is tapped, but only
 * after the tile's image has loaded, as marked by a view tag. It looks up the product, and
 * optionally its collection and product indices, by adapter position. It then builds an explicit
 * intent naming the detail activity and starts it through ActivityMode.startWithTransition with
 * the tile's size and the business contact. Finally it records an analytics event for the
 * product's retailer id.
 */
package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

public class ProductDetailClickListener extends ViewClickListener {
    public final AnalyticsLogger analyticsLogger;
    public final ProductProvider productProvider;
    public final ContactManager contactManager;
    public final ProductIndexProvider productIndexProvider;
    public final CollectionProductViewHolder owner;
    public final UserJid userJid;

    public ProductDetailClickListener(CollectionProductViewHolder collectionProductViewHolder, ProductProvider productProvider, ProductIndexProvider productIndexProvider, UserJid userJid, ContactManager contactManager, AnalyticsLogger analyticsLogger) {
        this.owner = collectionProductViewHolder;
        this.productProvider = productProvider;
        this.productIndexProvider = productIndexProvider;
        this.userJid = userJid;
        this.contactManager = contactManager;
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void onClick(View view) {
        CollectionProductViewHolder collectionProductViewHolder = this.owner;
        // The adapter position is read at click time, so the listener follows the tile if items
        // move.
        Product product = this.productProvider.getProduct(collectionProductViewHolder.getAdapterPosition());
        View itemView = collectionProductViewHolder.itemView;
        // A tile whose loaded_image_url tag is unset ignores the tap entirely: no screen opens and
        // no event is logged.
        if (itemView.getTag(R.id.loaded_image_url) != null) {
            Context context = view.getContext();
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.lanvedor.biz.product.view.activity.ProductDetailActivity");
            intent.putExtra("is_from_product_detail_screen", false);
            ProductIndexProvider productIndexProvider = this.productIndexProvider;
            // productIndexProvider may be null. In that case, or when no index is found, the collection and
            // product indices are left out of the intent.
            if (productIndexProvider != null) {
                ProductIndex productIndex = productIndexProvider.getProductIndex(collectionProductViewHolder.getAdapterPosition());
                if (productIndex != null) {
                    intent.putExtra("collection_index", productIndex.collection);
                    intent.putExtra("product_index", productIndex.product);
                }
            }
            UserJid userJid = this.userJid;
            String retailerId = product.retailerId;
            // Passes the tile's current width and height, together with the contact found for
            // userJid.
            ActivityMode.startWithTransition(userJid, retailerId, this.contactManager.getContact(userJid), Integer.valueOf(itemView.getWidth()), Integer.valueOf(itemView.getHeight()), view.getContext(), intent, 3);
            this.analyticsLogger.recordEvent(5, 24, retailerId, userJid);
        }
    }
}
