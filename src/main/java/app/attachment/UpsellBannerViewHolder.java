package app.attachment;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.Business3.R;

/** The upsell banner row: a tap (or its link) opens the banner's screen, the close button hides it. */
public class UpsellBannerViewHolder extends CatalogViewHolder implements AnimatedViewHolder {
    public final CatalogListBaseAdapter adapter;

    public UpsellBannerViewHolder(ContactManager meManager, ActivityUtils activityUtils, DeviceServices systemServices, View itemView,
                                  CatalogListBaseAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bind(CatalogListItem item) {
        BannerItem banner = ((UpsellBannerDisplayItem) item).bannerItem;
        int padding = banner.getBannerPadding();
        // Padding comes from the banner and is set on every bind, since the view may be recycled.
        itemView.setPadding(padding, padding, padding, padding);
        ((TextView) itemView.findViewById(R.id.banner_title)).setText(banner.getTitle());
        TextView subtitle = itemView.findViewById(R.id.banner_subtitle);
        // Taps on the subtitle's link call the same handler as a tap on the row;
        // LinkMovementMethod lets the link take them.
        subtitle.setText(banner.getSubtitle(banner::onBannerClicked));
        subtitle.setMovementMethod(LinkMovementMethod.getInstance());
        ((ImageView) itemView.findViewById(R.id.banner_icon)).setImageResource(banner.getIconResId());
        itemView.setOnClickListener(view -> banner.onBannerClicked());
        itemView.findViewById(R.id.banner_close).setOnClickListener(view -> {
            int position = getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION: the row is already gone or not laid out, so a
            // repeated tap does nothing.
            if (position == -1) {
                return;
            }
            banner.onBannerDismissed();
            // The item is removed from the list before notifying, so the adapter's count matches
            // the removal it reports.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        });
        // The fade runs on every bind, including when a recycled view is bound again.
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        itemView.startAnimation(fadeIn);
    }
}
