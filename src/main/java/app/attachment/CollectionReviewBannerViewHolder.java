package app.attachment;

import android.view.View;

/** The owner's banner saying that a collection is under review (the text is in its layout). */
public class CollectionReviewBannerViewHolder extends CatalogViewHolder {
    /**
     * The banner binds no data; its view stays as the layout inflated it.
     */
    public CollectionReviewBannerViewHolder(AbProps abProps, GlobalUi globalUi, ContactManager meManager, ActivityUtils activityUtils,
                                            DeviceServices systemServices, View itemView, CatalogRowSource rows) {
        super(itemView);
    }
}
