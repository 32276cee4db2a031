package app.attachment;

import android.content.Context;
import android.location.LocationManager;

/** Whether the device's location is turned on. */
public class LocationClock {
    public boolean mapReady; // SKELETON
    public TimeSource timeSource; // SKELETON

    public interface TimeSource { long currentTimeMillis(); } // SKELETON

    public boolean isEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }
}
