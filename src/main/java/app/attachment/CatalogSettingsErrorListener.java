/*
 * Handles a failure status for the catalog settings toggle. After progress is hidden, status 0
 * shows a no-internet message and status 1 a generic error, and both invert the catalog switch;
 * any other status only hides progress.
 */
package app.attachment;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.biz.catalog.settings.view.activity.CatalogSettingsActivity;

public final class CatalogSettingsErrorListener implements Callback {
    public final CatalogSettingsActivity activity;

    public CatalogSettingsErrorListener(CatalogSettingsActivity catalogSettingsActivity) {
        this.activity = catalogSettingsActivity;
    }

    @Override
    public final void onValueChanged(Object obj) {
        CatalogSettingsActivity catalogSettingsActivity = this.activity;
        int intValue = ((Number)obj).intValue();
        catalogSettingsActivity.hideProgress();
        if (intValue != 0) {
            if (intValue == 1) {
                catalogSettingsActivity.messageHelper.showMessage(R.string.catalog_something_went_wrong_error, Toast.LENGTH_SHORT);
                CompoundButton compoundButton = catalogSettingsActivity.catalogSwitch;
                // XOR with true negates the current checked state, so the switch is flipped rather
                // than set to a fixed value.
                compoundButton.setChecked(compoundButton.isChecked() ^ true);
            }
            return;
        }
        catalogSettingsActivity.messageHelper.showMessage(R.string.no_internet_message, Toast.LENGTH_SHORT);
        CompoundButton compoundButton = catalogSettingsActivity.catalogSwitch;
        compoundButton.setChecked(compoundButton.isChecked() ^ true);
    }
}
