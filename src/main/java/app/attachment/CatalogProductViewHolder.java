package app.attachment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvedor.jid.UserJid;

/** An owner's product row: a tap opens the product; the row rebinds when its screen reloads. */
public class CatalogProductViewHolder extends CatalogViewHolder {
    /**
     * This is the session passed in as loadSession; bind registers callback with its registry.
     */
    public final LoadSession productRef;
    public final Callback callback;
    public final CatalogRowSource rows;

    public CatalogProductViewHolder(UserJid ownerJid, GlobalUi globalUi, ContactManager meManager, ActivityUtils activityUtils,
                                    WhatsAppLocale whatsAppLocale, AnalyticsLogger analyticsLogger, View itemView,
                                    ProductSelectedListener productSelectedListener, CatalogRowSource rows,
                                    ChatJid chatRecipientJid, RecyclerView.Adapter adapter, LoadSession loadSession) {
        super(itemView);
        this.rows = rows;
        this.productRef = loadSession;
        // There is one callback per holder, created once, so every bind registers the same object.
        this.callback = new Callback() {
            @Override
            public void onValueChanged(Object value) {
                // The holder may be recycled or detached by the time this fires. NO_POSITION means
                // there is no row to refresh.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.notifyItemChanged(position);
                }
            }
        };
        itemView.setOnClickListener(view -> {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The row at the tapped position must be a CollectionItem, or the cast throws.
                productSelectedListener.onProductSelected(((CollectionItem) rows.getItem(position)).product);
            }
        });
    }

    @Override
    public void bind(CatalogListItem item) {
        bindProduct(((CollectionItem) item).product);
        productRef.getObserverRegistry().register(callback);
    }
}
