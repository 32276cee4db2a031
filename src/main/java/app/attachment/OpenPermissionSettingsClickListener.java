package app.attachment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/** Opens the app's system settings, where the user can allow reading contacts. */
public class OpenPermissionSettingsClickListener implements View.OnClickListener {
    public final ContactPickerActivity picker;

    public OpenPermissionSettingsClickListener(ContactPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // The "package:" uri carrying this app's package name opens its own details page, not the
        // app list.
        picker.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", picker.getPackageName(), null)));
    }
}
