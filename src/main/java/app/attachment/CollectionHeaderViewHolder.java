package app.attachment;

import android.content.Intent;
import android.view.View;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

/**
 * A catalog header that shows the collection's product count and opens the collection's product
 * screen.
 */
public class CollectionHeaderViewHolder extends CollectionHeaderBaseViewHolder {

    public CollectionHeaderViewHolder(final ContactManager meManager,
                                       final ActivityUtils activityUtils,
                                       final WhatsAppLocale whatsAppLocale,
                                       final UserJid userJid,
                                       final View itemView,
                                       final CatalogListBaseAdapter adapter,
                                       final CollectionItemProvider collectionProductIndexListener) {
        super(meManager, activityUtils, whatsAppLocale, userJid, itemView, adapter, collectionProductIndexListener);
    }

    @Override
    public void bindDisplayItem(final CollectionHeaderItem displayItem) {
        // A null count hides the count view entirely, rather than showing zero.
        if (displayItem.itemCount == null) {
            super.countView.setVisibility(View.GONE);
        } else {
            super.countView.setVisibility(View.VISIBLE);
            final int itemCount = displayItem.itemCount.intValue();
            if (itemCount == 0) {
                // Zero has its own string instead of the plural form.
                super.countView.setText(R.string.collection_zero_item);
            } else {
                // The count is used both to pick the plural form and as its format argument. For
                // example, 3 selects the form for 3 and fills it in.
                super.countView.setText((CharSequence) super.whatsAppLocale.getPluralString(R.plurals.total_items, itemCount, displayItem.itemCount));
            }
        }
    }

    @Override
    public void openCollectionProductList(final UserJid userJid) {
        final int position = this.getPosition();
        // A position of -1 means the holder has no adapter position, so there is no item to read.
        if (position == -1) {
            return;
        }
        // The row at position must be a CollectionHeaderItem, or the cast throws.
        final CollectionHeaderItem item = (CollectionHeaderItem) super.adapter.items.get(position);
        // The provider may return null, and the cover extra is then null.
        final CollectionItem collectionItem = super.collectionProvider.getCollectionItem(position);
        // The screen is named by a string with the app's own package name. Renaming that class
        // therefore breaks this only at run time, with no compile error.
        this.itemView.getContext().startActivity(CollectionIntentHelper.putExtras(new Intent().setClassName(this.itemView.getContext().getPackageName(), "com.lanvedor.biz.collection.view.activity.CollectionProductListActivity"),
                                         this.itemView.getContext(),
                                         userJid,
                                         item.collectionId,
                                         item.title,
                                         item.itemCount,
                                         (collectionItem == null) ? null : collectionItem.cover,
                                         source));
    }
}
