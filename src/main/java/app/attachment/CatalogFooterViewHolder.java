package app.attachment;

import android.view.View;
import android.widget.TextView;

import com.Business3.R;

/** A customer's list footer. */
public class CatalogFooterViewHolder extends CatalogViewHolder {
    /**
     * The item view is cast to TextView, so the footer's view must be one.
     */
    public CatalogFooterViewHolder(ContactManager meManager, ActivityUtils activityUtils, ContactLookup contactLookup, ContactNames waContactNames,
                                   VerifiedNameManager verifiedNameManager, View itemView) {
        super(itemView);
        ((TextView) itemView).setText(R.string.catalog_footer_hint);
    }
}
