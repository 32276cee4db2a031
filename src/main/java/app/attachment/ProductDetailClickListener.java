package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

/**
 * Opens the product detail screen for the tapped item of a collection list and records the tap.
 */
public class ProductDetailClickListener extends ViewClickListener {
    public final AnalyticsLogger adapter;
    public final ProductProvider catalogAnalyticManager;
    public final ContactManager collectionProductIndexListener;
    public final ProductIndexProvider meManager;
    public final CollectionProductViewHolder owner;
    public final UserJid userJid;

    public ProductDetailClickListener(CollectionProductViewHolder collectionProductViewHolder, ProductProvider catalogAnalyticManager, ProductIndexProvider meManager, UserJid userJid, ContactManager contactManager, AnalyticsLogger analyticsLogger) {
        this.owner = collectionProductViewHolder;
        this.catalogAnalyticManager = catalogAnalyticManager;
        this.meManager = meManager;
        this.userJid = userJid;
        this.collectionProductIndexListener = contactManager;
        this.adapter = analyticsLogger;
    }

    @Override
    public void onClick(View view) {
        CollectionProductViewHolder collectionProductViewHolder = this.owner;
        // The product is looked up by the holder's adapter position at the moment of the click.
        Product product = this.catalogAnalyticManager.getProduct(collectionProductViewHolder.getAdapterPosition());
        View itemView = collectionProductViewHolder.itemView;
        // Taps are ignored until a loaded image URL has been tagged on the item view.
        if (itemView.getTag(R.id.loaded_image_url) != null) {
            Context context = view.getContext();
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.lanvedor.biz.product.view.activity.ProductDetailActivity");
            intent.putExtra("is_from_product_detail_screen", false);
            ProductIndexProvider meManager = this.meManager;
            // meManager may be null. In that case, or when no index is found, the collection and
            // product indices are left out of the intent.
            if (meManager != null) {
                ProductIndex productIndex = meManager.getProductIndex(collectionProductViewHolder.getAdapterPosition());
                if (productIndex != null) {
                    intent.putExtra("collection_index", productIndex.collection);
                    intent.putExtra("product_index", productIndex.product);
                }
            }
            UserJid userJid = this.userJid;
            String retailerId = product.retailerId;
            // The item view's current width and height are passed along with the intent to start
            // the transition.
            ActivityMode.startWithTransition(userJid, retailerId, this.collectionProductIndexListener.getContact(userJid), Integer.valueOf(itemView.getWidth()), Integer.valueOf(itemView.getHeight()), view.getContext(), intent, 3);
            this.adapter.recordEvent(5, 24, retailerId, userJid);
        }
    }
}
