package app.attachment;

/** The upsell banner row. */
public class UpsellBannerDisplayItem extends CatalogListItem {
    public final BannerItem bannerItem;

    public UpsellBannerDisplayItem(BannerItem bannerItem) {
        super(6);
        // The row only wraps its banner; the view holder reads everything from it.
        this.bannerItem = bannerItem;
    }
}
