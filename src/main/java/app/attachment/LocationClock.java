package app.attachment;

import android.content.Context;
import android.location.LocationManager;

/** The app's location services: whether location is on, the clock shared locations age by, and whether maps have started. */
public class LocationClock {
    public final Clock timeSource;
    // Set once the first map has started in this process; later maps start at once.
    public boolean mapReady;

    public LocationClock(Clock timeSource) {
        this.timeSource = timeSource;
    }

    /**
     * Asks the system service on every call, so nothing is cached.
     * LocationManager.isLocationEnabled needs API 28.
     */
    public boolean isEnabled(Context context) {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }
}
