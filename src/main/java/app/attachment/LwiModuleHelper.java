package app.attachment;

import android.content.Context;
import android.content.Intent;

import com.lanvedor.biz.lwi.view.activity.LwiModuleActivity;
import com.lanvedor.jid.UserJid;

import server.BusinessServer;

/** Opens the LWI (advertising) module; the server says which businesses may use it. */
public class LwiModuleHelper {
    public final Context context;
    public final BusinessServer server;
    public final ActivityUtils activityUtils;
    public final LwiAnalytics lwiAnalytics;
    public final LwiState lwiState;

    public LwiModuleHelper(Context context, BusinessServer server, ActivityUtils activityUtils, AnalyticsLogger analyticsLogger, UserJid myJid) {
        this.context = context;
        this.server = server;
        this.activityUtils = activityUtils;
        // Analytics and state are built here rather than passed in. The state holds the user's own
        // jid.
        this.lwiAnalytics = new LwiAnalytics(analyticsLogger);
        this.lwiState = new LwiState(myJid);
    }

    /** Only a business with a catalog has something to advertise. */
    public boolean isEligible(boolean hasCatalog) {
        // The user's own jid is checked, not any business's. With no catalog, the server list is
        // never looked up.
        return hasCatalog && server.lwiEligible.contains(lwiState.jid.getRawString());
    }

    public void openLwi(UserJid bizJid) {
        // The jid travels as its raw string under the extra "jid", and the activity has to read it
        // back under that key.
        activityUtils.startActivity(context, new Intent(context, LwiModuleActivity.class).putExtra("jid", bizJid.getRawString()));
    }
}
