package app.attachment;

import android.view.View;

import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.jid.UserJid;

/** The owner's "add new item" row: creates the catalog first when there is none. */
public class AddNewItemViewHolder extends CatalogViewHolder {
    public AddNewItemViewHolder(View itemView, UserJid ownerJid, ContactManager meManager, ActivityUtils activityUtils,
                                AnalyticsLogger analyticsLogger) {
        super(itemView);
        // The cast requires the row to sit in BizCatalogListActivity; any other host throws
        // ClassCastException on tap.
        itemView.setOnClickListener(view -> ((BizCatalogListActivity) view.getContext()).onAddItem());
    }
}
