/*
 * Defines the upsell banner that invites creating a product collection. It supplies a title, a
 * subtitle ending in a tappable call-to-action, an icon and a padding dimension. A click opens the
 * collection management screen, and the shown, clicked and dismissed events are logged with codes
 * 1, 2 and 3.
 */
package app.attachment;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.Business3.R;
import com.lanvedor.biz.collection.management.view.activity.CollectionManagementActivity;

public final class CollectionBannerItem extends BannerItem {
    public final ActivityUtils activityUtils;
    public final AnalyticsLogger catalogAnalyticManager;

    @Override
    public Spannable getSubtitle(final ActionLinkClickListener actionLinkClickListener) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The plain subtitle and the call-to-action link are joined into one spannable, and the
        // link carries the supplied listener so taps on it reach the caller.
        return spannableStringBuilder.append(MediaFormatter.joinSpannables(this.context.getString(R.string.biz_catalog_collection_banner_subtitle), this.createActionLink(this.context.getString(R.string.biz_catalog_collection_banner_subtitle_cta), actionLinkClickListener)));
    }

    @Override
    public Spannable getTitle() {
        return new SpannableStringBuilder(this.context.getString(R.string.biz_catalog_collection_banner_title));
    }

    @Override
    public void onBannerClicked() {
        // The base click handling runs before navigation and logging.
        super.onBannerClicked();
        this.activityUtils.startActivity(this.context, new Intent(this.context, CollectionManagementActivity.class));
        this.catalogAnalyticManager.logEvent(2);
    }

    @Override
    public void onBannerDismissed() {
        super.onBannerDismissed();
        this.catalogAnalyticManager.logEvent(3);
    }

    @Override
    public void onBannerShown() {
        // Unlike the click and dismiss handlers, this one does not call the base implementation;
        // it only logs.
        this.catalogAnalyticManager.logEvent(1);
    }

    public CollectionBannerItem(final Clock time, final Context context, final ActivityUtils activityUtils, final PrefsStore prefsStore, final AnalyticsLogger catalogAnalyticManager) {
        // The id create_collection is the same id CollectionChangeListener matches when it removes
        // this banner after a collection is created.
        super(time, context, prefsStore, "create_collection");
        this.activityUtils = activityUtils;
        this.catalogAnalyticManager = catalogAnalyticManager;
    }

    @Override
    public int getBannerPadding() {
        return this.context.getResources().getDimensionPixelOffset(R.dimen.collection_banner_large_padding);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_create_collection;
    }
}
