package app.attachment;

import android.content.Context;

import com.lanvedor.jid.UserJid;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What the catalog list's upsell banners need; the screen fills the service fields (inject). */
public class CatalogUpsellBannerHelper {
    /** The banner types, in priority order. */
    public final List<String> bannerTypes = Arrays.asList("lwi", "create_collection");
    /**
     * These are the banner types shown so far. Being a set, each type is counted once.
     */
    public final Set<String> displayedBanners = new HashSet<>();
    public final Context context;
    public final UserJid ownerJid;
    /**
     * This field and the ones below stay null until the screen fills them in after construction.
     */
    public PrefsStore prefsStore;
    public Clock timeSource;
    public LwiModuleHelper eligibilityChecker;
    public ShopRequestQueue catalogManager;
    public AbProps abProperties;
    public ActivityUtils activityUtils;
    public AnalyticsLogger analyticsLogger;

    public CatalogUpsellBannerHelper(Context context, UserJid ownerJid) {
        this.context = context;
        this.ownerJid = ownerJid;
    }
}
