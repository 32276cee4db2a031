/*
 * Applies a loaded catalog setting: the Boolean value sets the catalog switch, then the loading
 * view is hidden and the settings content is shown.
 */
package app.attachment;

import android.view.View;

import com.Business3.R;
import com.lanvedor.biz.catalog.settings.view.activity.CatalogSettingsActivity;

public final class CatalogSettingsLoadListener implements Callback {
    public final CatalogSettingsActivity activity;

    public CatalogSettingsLoadListener(CatalogSettingsActivity catalogSettingsActivity) {
        this.activity = catalogSettingsActivity;
    }

    @Override
    public final void onValueChanged(Object obj) {
        CatalogSettingsActivity catalogSettingsActivity = this.activity;
        // Unboxing means a null value throws NullPointerException before any view changes.
        boolean booleanValue = ((Boolean)obj).booleanValue();
        View loadingView = ViewUtils.findById(catalogSettingsActivity.rootView, R.id.settings_loading);
        View contentView = ViewUtils.findById(catalogSettingsActivity.rootView, R.id.settings_content);
        catalogSettingsActivity.catalogSwitch.setChecked(booleanValue);
        // Both views are looked up under rootView on every call, and the switch is set before the
        // content becomes visible.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
