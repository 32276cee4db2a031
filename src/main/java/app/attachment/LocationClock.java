package app.attachment;

import android.content.Context;
import android.location.LocationManager;

/** Whether the device's location is turned on. */
public class LocationClock {
    public boolean isEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }
}
