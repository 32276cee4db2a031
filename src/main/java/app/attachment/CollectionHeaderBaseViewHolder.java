package app.attachment;

import android.view.View;
import android.widget.TextView;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

/** A collection's header row: title, count, and a tap that opens the collection. */
public abstract class CollectionHeaderBaseViewHolder extends CatalogViewHolder {
    public final TextView countView;
    public final WhatsAppLocale whatsAppLocale;
    public final CatalogListBaseAdapter adapter;
    public final CollectionItemProvider collectionProvider;
    /** Where the collection is opened from: 0 the owner's list, 1 a customer's. */
    public final int source;

    public CollectionHeaderBaseViewHolder(ContactManager meManager, ActivityUtils activityUtils, WhatsAppLocale whatsAppLocale, UserJid userJid,
                                          View itemView, CatalogListBaseAdapter adapter, CollectionItemProvider collectionProvider) {
        super(itemView);
        this.countView = itemView.findViewById(R.id.collection_count);
        this.whatsAppLocale = whatsAppLocale;
        this.adapter = adapter;
        this.collectionProvider = collectionProvider;
        // Decided once from whether userJid is the current user; it is later sent as the
        // collection screen's source extra.
        this.source = meManager.isMeJid(userJid) ? 0 : 1;
        itemView.setOnClickListener(view -> {
            int position = getAdapterPosition();
            // -1 means no adapter position. The row must be a CollectionHeaderItem, and the
            // all-items header never opens a collection.
            if (position != -1 && !CatalogListBaseAdapter.ALL_ITEMS_ID.equals(((CollectionHeaderItem) adapter.items.get(position)).collectionId)) {
                openCollectionProductList(userJid);
            }
        });
    }

    public abstract void bindDisplayItem(CollectionHeaderItem displayItem);

    public abstract void openCollectionProductList(UserJid userJid);

    @Override
    public void bind(CatalogListItem item) {
        CollectionHeaderItem header = (CollectionHeaderItem) item;
        ((TextView) itemView.findViewById(R.id.collection_title)).setText(header.title);
        // GONE hides the divider and frees its space, unlike INVISIBLE.
        itemView.findViewById(R.id.collection_divider).setVisibility(header.expanded ? View.VISIBLE : View.GONE);
        // Title and divider are set first, then the subclass fills in the rest.
        bindDisplayItem(header);
    }
}
