package app.attachment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the user let the app read the phone's data. */
public class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Only fine location counts; a grant of coarse location alone returns false.
     */
    public boolean hasLocationPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only while the contacts permission is granted.
     */
    public boolean hasContactsPermission() {
        return context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
