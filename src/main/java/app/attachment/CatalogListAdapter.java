/*
 * Builds the rows of a business catalog list for a RecyclerView on top of the base adapter's item
 * list, and creates a view holder for each view type it knows. onResume fills `super.items`. With
 * a chat recipient it appends only a footer. Otherwise it may add a portrait header; then, when
 * the activity enables upsell, it picks at most one upsell banner from counters and timestamps
 * kept in the banner helper's SharedPreferences, and appends the catalog header. onBindViewHolder
 * uses the helper's `displayedBanners` set so each banner id is reported as shown once. Recycled
 * product holders drop their observer callbacks.
 */
package app.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.Business3.R;
import com.lanvedor.biz.catalog.view.activity.BizCatalogListActivity;
import com.lanvedor.jid.UserJid;

import java.util.AbstractCollection;
import java.util.Set;

public class CatalogListAdapter extends CatalogListBaseAdapter implements CatalogRowSource {
    public final AbProps abProperties;
    public final GlobalUi globalUi;
    public final DeviceServices systemServices;
    public final AnalyticsLogger catalogAnalyticManager;
    /**
     * When non-null, onResume adds only a footer, shouldShowCatalogHeader returns false, and the
     * footer holder is told a recipient exists.
     */
    public final ChatJid chatRecipientJid;
    /**
     * Supplies the preferences store, clock, ordered banner types and `displayedBanners` set that
     * onResume and onBindViewHolder rely on.
     */
    public final CatalogUpsellBannerHelper bannerHelper;
    public final WhatsAppLocale whatsAppLocale;

    public CatalogListAdapter(final AbProps abProperties,
                              final GlobalUi globalUi,
                              final ContactManager meManager,
                              final ActivityUtils activityUtils,
                              final ShopRequestQueue catalogManager,
                              final DeviceServices systemServices,
                              final WhatsAppLocale whatsAppLocale,
                              final SupportGatingUtils supportGatingUtils,
                              final CatalogCacheManager catalogCacheManager,
                              final AnalyticsLogger catalogAnalyticManager,
                              final UserJid ownerJid,
                              final ChatJid chatRecipientJid,
                              final LoadSession loadSession,
                              final BizCatalogListActivity activity,
                              final CatalogUpsellBannerHelper bannerHelper) {
        super(meManager,
                catalogManager,
                supportGatingUtils,
                catalogCacheManager,
                ownerJid,
                loadSession,
                activity,
                activityUtils);
        this.abProperties = abProperties;
        this.globalUi = globalUi;
        this.systemServices = systemServices;
        this.whatsAppLocale = whatsAppLocale;
        this.catalogAnalyticManager = catalogAnalyticManager;
        this.bannerHelper = bannerHelper;
        this.chatRecipientJid = chatRecipientJid;
        setOwnerJid(ownerJid);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder) {
        if (holder instanceof UpsellBannerViewHolder) {
            final int idx = holder.getPosition();
            // The cast assumes the item at the holder's position is an UpsellBannerDisplayItem,
            // which is the only item kind onResume adds for a banner.
            final BannerItem upsellBannerItem = ((UpsellBannerDisplayItem) super.items.get(idx)).bannerItem;
            // The set belongs to the helper rather than the adapter, so recorded ids outlast any
            // single bind, and rebinding after a scroll does not report the banner again.
            final Set displayedBanners = bannerHelper.displayedBanners;
            final String bannerKey = upsellBannerItem.bannerId;
            // each banner is reported only once
            if (!displayedBanners.contains(bannerKey)) {
                displayedBanners.add(bannerKey);
                upsellBannerItem.onBannerShown();
            }
        }
    }

    @Override
    public CatalogListItem getItem(final int position) {
        // The cast throws ClassCastException if an element of the base list is not a
        // CatalogListItem.
        return (CatalogListItem) super.items.get(position);
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup container, int type) {
        CatalogViewHolder holder;
        View view;
        LayoutInflater layoutInflater;
        int resId;
        switch (type) {
            case 8: {
                view = LayoutUtils.inflate(container, R.layout.collection_review_status_banner_view, container, false);
                holder = new CollectionReviewBannerViewHolder(abProperties, globalUi, meManager, activityUtils, systemServices, view, this);
                break;
            }
            case 7: {
                view = LayoutUtils.inflate(container, R.layout.product_catalog_list_collection_header, container, false);
                holder = new CollectionHeaderViewHolder(meManager, activityUtils, whatsAppLocale, ownerJid, view, this, this);
                break;
            }
            case 6: {
                layoutInflater = LayoutInflater.from(container.getContext());
                resId = R.layout.catalog_list_upsell_banner_view;
                view = layoutInflater.inflate(resId, container, false);
                holder = new UpsellBannerViewHolder(meManager, activityUtils, systemServices, view, this);
                break;
            }
            case 5: {
                final Context context = container.getContext();
                final UserJid userJid = ownerJid;
                final GlobalUi globalUi = this.globalUi;
                final ContactManager meManager = this.meManager;
                final ActivityUtils activityUtils = this.activityUtils;
                final WhatsAppLocale whatsAppLocale = this.whatsAppLocale;
                final AnalyticsLogger catalogAnalyticManager = this.catalogAnalyticManager;
                final Activity activity = this.activity;
                final ChatJid chatRecipientJid = this.chatRecipientJid;
                final LoadSession loadSession = this.loadSession;
                layoutInflater = LayoutInflater.from(context);
                resId = R.layout.business_product_catalog_list_product;
                view = layoutInflater.inflate(resId, container, false);
                // Product rows and the add-new-item row (type 4) get a ripple on their root view
                // before their holder is built.
                AlertHelper.applyRipple(view);
                holder = new CatalogProductViewHolder(userJid,
                        globalUi,
                        meManager,
                        activityUtils,
                        whatsAppLocale,
                        catalogAnalyticManager,
                        view,
                        (BizCatalogListActivity) activity,
                        this,
                        chatRecipientJid,
                        this,
                        loadSession);
                break;
            }
            case 4: {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.catalog_add_new_item, container, false);
                AlertHelper.applyRipple(view);
                holder = new AddNewItemViewHolder(view, ownerJid, meManager, activityUtils, catalogAnalyticManager);
                break;
            }
            case 3: {
                resId = R.layout.business_product_catalog_list_share_catalog;
                view = LayoutUtils.inflate(container, resId, container, false);
                final UserJid userJid = ownerJid;
                final ContactManager meManager = this.meManager;
                final ActivityUtils activityUtils = this.activityUtils;
                final AnalyticsLogger catalogAnalyticManager = this.catalogAnalyticManager;
                final ChatJid chatRecipientJid = this.chatRecipientJid;
                final Activity activity = this.activity;
                holder = new ShareCatalogViewHolder(userJid,
                        meManager,
                        activityUtils,
                        catalogAnalyticManager,
                        view,
                        chatRecipientJid,
                        (BizCatalogListActivity) activity);
                break;
            }
            case 2: {
                final ContactManager meManager = this.meManager;
                final ActivityUtils activityUtils = this.activityUtils;
                final ChatJid chatRecipientJid = this.chatRecipientJid;
                // The footer only learns whether the list was opened for a chat recipient, not who
                // the recipient is.
                final boolean hasRecipient = chatRecipientJid != null;
                view = LayoutUtils.inflate(container, R.layout.business_product_catalog_list_footer, container, false);
                holder = new CatalogListFooterViewHolder(meManager, activityUtils, view, hasRecipient);
                break;
            }
            default: {
                holder = super.onCreateViewHolder(container, type);
            }
        }
        return holder;
    }

    @Override
    public void onResume() {
        // With a chat recipient the list gets just a footer item. No header, banner or notify call
        // is made on that path.
        if (chatRecipientJid != null) {
            super.items.add(new CatalogFooterDisplayItem());
        } else {
            // The portrait header is added only in portrait orientation, so landscape gets none
            // from this method.
            if (super.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                super.addPortraitHeader();
            }
            // The activity must also be a CatalogBaseActivity, or this cast throws.
            if (((CatalogBaseActivity) super.activity).upsellEnabled) {
                final CatalogUpsellBannerHelper helper = bannerHelper;
                final PrefsStore prefsStore = helper.prefsStore;
                final Clock timeSource = helper.timeSource;
                final long now = timeSource.currentTimeMillis();
                final SharedPreferences preferences = prefsStore.preferences;
                // The default of -1 means no interaction was ever stored, which lets the banner
                // checks run.
                final long lastInteraction = preferences.getLong("biz_catalog_upsell_banner_last_interaction_timestamp", -1L);
                String bannerType = "none";
                // at most one banner a day, and none while a cool-off period is running
                if (lastInteraction == -1L || !TimeUtils.isSameDay(lastInteraction, now)) {
                    final long currentTime = timeSource.currentTimeMillis();
                    final long coolOffStart = preferences.getLong("biz_catalog_upsell_banner_cool_off_period_start_timestamp", -1L);
                    boolean coolingOff = false;
                    // An unset start reads as -1, so any real clock passes. Once a start is set,
                    // the test passes from that moment on, or at any time on the same calendar
                    // day.
                    if (currentTime >= coolOffStart || TimeUtils.isSameDay(currentTime, coolOffStart)) {
                        // A stored -1 means no cool-off is running, so coolingOff stays false and
                        // the countdown is skipped.
                        int remainingDays = preferences.getInt("smb_catalog_banner_remaining_cool_off_days", -1);
                        if (remainingDays != -1) {
                            final long lastSeen = preferences.getLong("biz_catalog_upsell_banner_cool_off_period_last_seen_timestamp", -1L);
                            // The last-seen stamp limits the countdown to one decrement per
                            // calendar day, however often onResume runs.
                            if (lastSeen == -1L || !TimeUtils.isSameDay(lastSeen, currentTime)) {
                                remainingDays--;
                                LayoutUtils.putPreferenceInt(prefsStore, "smb_catalog_banner_remaining_cool_off_days", remainingDays);
                                LayoutUtils.putPreferenceLong(prefsStore, "biz_catalog_upsell_banner_cool_off_period_last_seen_timestamp", currentTime);
                            }
                            // Example: showing a banner stores 2. The next two days decrement to 1
                            // and then 0, which still counts as cooling off. The third day stores
                            // -1, which ends the cool-off, and later reads of -1 skip the
                            // countdown.
                            coolingOff = remainingDays >= 0;
                        }
                    }
                    if (!coolingOff) {
                        // Types are tried in the helper's order. The break at the end of the loop
                        // body makes the first type that passes every check the winner.
                        for (final String type : helper.bannerTypes) {
                            // A type is skipped while its dismiss count is above zero, whatever
                            // its other counters say.
                            if (preferences.getInt("smb_catalog_banner_dismiss_count_" + type, 0) > 0) {
                                continue;
                            }
                            switch (type) {
                                case "lwi": {
                                    final LwiModuleHelper eligibilityChecker = helper.eligibilityChecker;
                                    final boolean hasCatalog = helper.catalogManager.hasCatalog(helper.ownerJid);
                                    // lwi needs a catalog for the owner and the eligibility
                                    // checker's approval. The checker is only reached with true,
                                    // since a missing catalog already skipped the type.
                                    if (!hasCatalog || !eligibilityChecker.isEligible(hasCatalog)) {
                                        continue;
                                    }
                                    break;
                                }
                                case "create_collection": {
                                    // create_collection needs flag 451, a catalog, and an empty
                                    // collection cache for the owner. A single existing collection
                                    // skips it.
                                    if (!helper.abProperties.isEnabled(451)) {
                                        continue;
                                    }
                                    final ShopRequestQueue catalogManager = helper.catalogManager;
                                    final UserJid ownerJid = helper.ownerJid;
                                    if (!catalogManager.hasCatalog(ownerJid)
                                            || !((AbstractCollection) catalogManager.collectionCache.getCollections(ownerJid)).isEmpty()) {
                                        continue;
                                    }
                                    break;
                                }
                                default:
                                    // A type name other than these two throws instead of being
                                    // skipped.
                                    throw new IllegalStateException("CatalogListUpsellBannerHelper/isBannerEligibleForDisplay");
                            }
                            // Each type keeps its own display-day count and last-displayed stamp,
                            // under keys suffixed with the type name.
                            final int displayDays = preferences.getInt("smb_catalog_banner_display_days_" + type, 0);
                            final long displayTime = timeSource.currentTimeMillis();
                            final long lastDisplayed = preferences.getLong("biz_catalog_upsell_banner_last_displayed_timestamp_" + type, -1L);
                            boolean newDay = true;
                            // A type never displayed before counts as being on a new day.
                            if (lastDisplayed != -1L) {
                                newDay = !TimeUtils.isSameDay(lastDisplayed, displayTime);
                            }
                            // The display-day counter grows at most once per calendar day and
                            // stops at 3. Reads of 0, 1, 2 become 1, 2, 3, and the check below
                            // skips the type on a new day once it read 3.
                            if (newDay && displayDays <= 2) {
                                preferences.edit().putInt("smb_catalog_banner_display_days_" + type, displayDays + 1).apply();
                            }
                            // a banner is shown on at most three different days
                            if (newDay && displayDays > 2) {
                                continue;
                            }
                            // The last-displayed stamp moves only on a new day. A repeat pick on
                            // the same day keeps the first stamp, so the per-day counting stays
                            // aligned.
                            if (newDay) {
                                prefsStore.editPreferences()
                                        .putLong("biz_catalog_upsell_banner_last_displayed_timestamp_" + type, timeSource.currentTimeMillis())
                                        .apply();
                            }
                            // Picking a banner starts a fresh cool-off. The start moves 86,400,000
                            // ms (24 hours) ahead and 2 remaining days are stored, which the
                            // countdown above then works down.
                            LayoutUtils.putPreferenceLong(prefsStore, "biz_catalog_upsell_banner_cool_off_period_start_timestamp",
                                    timeSource.currentTimeMillis() + 86400000L);
                            LayoutUtils.putPreferenceInt(prefsStore, "smb_catalog_banner_remaining_cool_off_days", 2);
                            bannerType = type;
                            break;
                        }
                    }
                }
                // "none" means the daily gate, the cool-off or the type checks let nothing
                // through. In that case only the header is appended.
                if (!"none".equals(bannerType)) {
                    final BannerItem bannerItem;
                    switch (bannerType) {
                        case "lwi":
                            bannerItem = new LwiBannerItem(timeSource, helper.ownerJid, helper.context, helper.eligibilityChecker, prefsStore);
                            break;
                        case "create_collection":
                            bannerItem = new CollectionBannerItem(timeSource, helper.context, helper.activityUtils, prefsStore, helper.analyticsLogger);
                            break;
                        default:
                            // Every type the loop can choose needs a matching banner object here,
                            // otherwise this throws.
                            throw new IllegalStateException("CatalogUpsellBannerHelper/getUpsellBanner/please provide Upsell banner object");
                    }
                    // The banner is appended before the header, so it sits directly above it. Each
                    // notifyItemAdded uses the last index read right after its own add.
                    super.items.add(new UpsellBannerDisplayItem(bannerItem));
                    final int lastIdx = super.items.size() - 1;
                    notifyItemAdded(lastIdx);
                }
                // The catalog header is appended whenever upsell is enabled, whether or not a
                // banner was chosen.
                super.items.add(new CatalogHeaderDisplayItem());
                final int idx = super.items.size() - 1;
                notifyItemAdded(idx);
            }
        }
    }

    @Override
    public boolean shouldShowCatalogHeader() {
        // The header needs flag 451 on and no chat recipient, so it never shows when the list is
        // opened for a chat.
        return abProperties.isEnabled(451) && chatRecipientJid == null;
    }

    @Override
    public boolean isItemVisible(final CatalogListItem item) {
        // Only these four item kinds are visible. Any other CatalogListItem returns false.
        if (item instanceof HiddenDisplayItem || item instanceof CatalogFooterDisplayItem || item instanceof CatalogHeaderDisplayItem || item instanceof UpsellBannerDisplayItem) {
            return true;
        } else return false;
    }

    @Override
    public boolean isCollectionVisible(final ProductCollection productCollection) {
        // Every collection passes, so this adapter filters out no collections.
        return true;
    }

    @Override
    public boolean isProductVisible(final Product product) {
        // Every product passes, unlike ContactCatalogListAdapter, which keeps only available ones.
        return true;
    }

    @Override
    public void onViewRecycled(final CatalogViewHolder holder) {
        if (holder instanceof CatalogProductViewHolder) {
            final CatalogProductViewHolder holder2 = (CatalogProductViewHolder) holder;
            final ObserverRegistry shopProductRegistry = holder2.productRef.getObserverRegistry();
            // The callback is unregistered only when both the registry and the callback exist.
            // Otherwise the holder is left as is.
            if (shopProductRegistry != null && holder2.callback != null) {
                shopProductRegistry.unregister(holder2.callback);
            }
        }
        if (holder instanceof AnimatedViewHolder) {
            // Clearing the animation stops one started for the previous item from carrying on in
            // the reused view.
            holder.itemView.clearAnimation();
        }
    }
}
