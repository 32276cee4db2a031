package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.biz.catalog.view.activity.ContactCatalogListActivity;
import com.lanvedor.jid.UserJid;

/** Opens links and the app's screens for them. */
public class Navigator {
    public void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Throws ActivityNotFoundException when no installed app handles the url.
        context.startActivity(intent);
    }

    /** A business's catalog: the owner's own list for the signed-in business, else the customer's view. */
    public void openCatalog(Context context, UserJid jid) {
        // The raw jid string decides which screen opens, and the same string goes in the "jid"
        // extra.
        Class<?> screen = BusinessApplication.SIGNED_IN_JID.equals(jid.getRawString()) ? BizCatalogListActivity.class : ContactCatalogListActivity.class;
        context.startActivity(new Intent(context, screen).putExtra("jid", jid.getRawString()));
    }
}
