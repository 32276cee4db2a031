/*
 * Defines the upsell banner with id lwi for a business. It supplies a title, a subtitle with a
 * learn-more link and an icon. A click opens lwi for bizJid through lwiModuleHelper, and the
 * shown, click and dismiss events are reported through its lwiAnalytics.
 */
package app.attachment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.Business3.R;
import com.lanvedor.jid.UserJid;

public final class LwiBannerItem extends BannerItem {
    public final UserJid bizJid;
    public final LwiModuleHelper lwiModuleHelper;

    @Override
    public Spannable getSubtitle(final ActionLinkClickListener actionLinkClickListener) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        return spannableStringBuilder.append(MediaFormatter.joinSpannables(this.context.getString(R.string.business_lwi_catalog_upsell_banner_description), this.createActionLink(this.context.getString(R.string.tap_to_learn_more), actionLinkClickListener)));
    }

    @Override
    public Spannable getTitle() {
        return new SpannableStringBuilder(this.context.getString(R.string.business_lwi_catalog_upsell_banner_title));
    }

    @Override
    public void onBannerClicked() {
        // Base click handling runs first, then the click is logged before openLwi is called with
        // the business jid.
        super.onBannerClicked();
        final LwiModuleHelper lwiModuleHelper = this.lwiModuleHelper;
        lwiModuleHelper.lwiAnalytics.logClick(1);
        lwiModuleHelper.openLwi(this.bizJid);
    }

    @Override
    public void onBannerDismissed() {
        super.onBannerDismissed();
        this.lwiModuleHelper.lwiAnalytics.logEventWithCount(1, 3);
    }

    @Override
    public void onBannerShown() {
        final LwiModuleHelper lwiModuleHelper = this.lwiModuleHelper;
        lwiModuleHelper.lwiAnalytics.logEventWithCount(1, 1);
        // The impression is logged twice: once with a count and once with the jid read from
        // lwiModuleHelper's lwiState rather than from bizJid.
        lwiModuleHelper.lwiAnalytics.logEventWithJid(1, lwiModuleHelper.lwiState.jid);
    }

    public LwiBannerItem(final Clock time, final UserJid bizJid, final Context context, final LwiModuleHelper lwiModuleHelper, final PrefsStore prefsStore) {
        super(time, context, prefsStore, "lwi");
        this.bizJid = bizJid;
        this.lwiModuleHelper = lwiModuleHelper;
    }

    /**
     * With no padding override here, the inherited getBannerPadding applies.
     */
    @Override
    public int getIconResId() {
        return R.drawable.ic_groups;
    }
}
