package app.attachment;

import android.view.View;
import android.widget.TextView;

import com.Business3.R;

/** The owner's list footer: a hint that depends on whether the list was opened from a chat. */
public class CatalogListFooterViewHolder extends CatalogViewHolder {
    /**
     * The hint is chosen once here and bind never changes it, so hasRecipient must be known when
     * the holder is made.
     */
    public CatalogListFooterViewHolder(ContactManager meManager, ActivityUtils activityUtils, View itemView, boolean hasRecipient) {
        super(itemView);
        ((TextView) itemView).setText(hasRecipient ? R.string.catalog_footer_send_hint : R.string.catalog_footer_hint);
    }
}
