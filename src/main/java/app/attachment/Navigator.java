package app.attachment;

import android.content.Context;
import android.content.Intent;

import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.biz.catalog.view.activity.ContactCatalogListActivity;
import com.lanvedor.jid.UserJid;

/** Opens links and the app's screens for them. */
public class Navigator {
    /** A business's catalog: the owner's own list for the signed-in business, else the customer's view. */
    public void openCatalog(Context context, UserJid jid) {
        Class<?> screen = BusinessApplication.SIGNED_IN_JID.equals(jid.getRawString()) ? BizCatalogListActivity.class : ContactCatalogListActivity.class;
        context.startActivity(new Intent(context, screen).putExtra("jid", jid.getRawString()));
    }
}
