package app.attachment;

import android.view.View;

/** The owner's banner saying that a collection is under review (the text is in its layout). */
public class CollectionReviewBannerViewHolder extends CatalogViewHolder {
    public CollectionReviewBannerViewHolder(AbProps abProps, ContactStore globalUi, ContactManager meManager, ActivityUtils activityUtils,
                                            DeviceServices systemServices, View itemView, CatalogVisibilityFilter rows) {
        super(itemView);
    }
}
