package app.attachment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.Business3.R;

/** An upsell banner of the catalog list; clicks and dismissals are remembered in preferences. */
public abstract class BannerItem {
    public final Clock time;
    public final Context context;
    public final PrefsStore prefsStore;
    public final String bannerId;

    public BannerItem(Clock time, Context context, PrefsStore prefsStore, String bannerId) {
        this.time = time;
        this.context = context;
        this.prefsStore = prefsStore;
        this.bannerId = bannerId;
    }

    public abstract Spannable getTitle();

    public abstract Spannable getSubtitle(ActionLinkClickListener actionLinkClickListener);

    public abstract int getIconResId();

    public abstract void onBannerShown();

    /**
     * A pixel offset, so the dimension is cut down to whole pixels.
     */
    public int getBannerPadding() {
        return context.getResources().getDimensionPixelOffset(R.dimen.banner_padding);
    }

    public void onBannerClicked() {
        // A click only records the time; the dismiss count stays as it was.
        LayoutUtils.putPreferenceLong(prefsStore, "biz_catalog_upsell_banner_last_interaction_timestamp", time.currentTimeMillis());
    }

    /** One dismissal hides this banner type for good (CatalogListAdapter.onResume). */
    public void onBannerDismissed() {
        // One key per banner id: the id "upsell" gives "smb_catalog_banner_dismiss_count_upsell".
        String key = "smb_catalog_banner_dismiss_count_" + bannerId;
        // Read, add one, write: 0 becomes 1 on the first dismissal.
        LayoutUtils.putPreferenceInt(prefsStore, key, prefsStore.preferences.getInt(key, 0) + 1);
        // A dismissal also counts as an interaction and shares the click's timestamp key.
        LayoutUtils.putPreferenceLong(prefsStore, "biz_catalog_upsell_banner_last_interaction_timestamp", time.currentTimeMillis());
    }

    public Spannable createActionLink(String text, ActionLinkClickListener listener) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onActionLinkClicked();
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }
}
