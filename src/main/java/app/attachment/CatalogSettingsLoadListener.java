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
        boolean booleanValue = ((Boolean)obj).booleanValue();
        View findById = ViewUtils.findById(((BaseActivity) catalogSettingsActivity).rootView, R.id.settings_loading);
        View findById2 = ViewUtils.findById(((BaseActivity) catalogSettingsActivity).rootView, R.id.settings_content);
        catalogSettingsActivity.catalogSwitch.setChecked(booleanValue);
        findById.setVisibility(8);
        findById2.setVisibility(0);
    }
}
