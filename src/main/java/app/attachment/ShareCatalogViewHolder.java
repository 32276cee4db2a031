package app.attachment;

import android.content.Intent;
import android.view.View;

import com.Business3.R;
import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.jid.UserJid;

/** The owner's "share catalog" row: shares the catalog's link through the phone's share sheet. */
public class ShareCatalogViewHolder extends CatalogViewHolder {
    public ShareCatalogViewHolder(UserJid ownerJid, ContactManager meManager, ActivityUtils activityUtils, AnalyticsLogger analyticsLogger,
                                  View itemView, ChatJid chatRecipientJid, BizCatalogListActivity activity) {
        super(itemView);
        itemView.setOnClickListener(view -> {
            // The jid's part before '@': "123@x" gives "123"; a jid without '@' makes substring
            // throw.
            String number = ownerJid.getRawString().substring(0, ownerJid.getRawString().indexOf('@'));
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.catalog_share_link, number));
            // Always goes through the chooser, so the user picks the app each time.
            activityUtils.startActivity(activity, Intent.createChooser(send, activity.getString(R.string.catalog_share)));
        });
    }
}
