package app.attachment;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/**
 * Finds where the device is for a screen: asks the providers (case 26) and shows the first fix
 * within 200 m; on timeout (case 27) shows the best fix so far, or asks the activity to show its
 * dialog 2 (turn the providers on).
 */
public abstract class LocationTracker implements LocationListener {
    public final Activity activity;
    public PermissionChecker permissions;
    public DeviceServices deviceServices;
    public Location lastLocation;
    public Location selectedLocation;
    public boolean timeoutReached;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable timeout = new RunnableEBaseShape0S0100000_I0(this, 27);

    public LocationTracker(Activity activity) {
        this.activity = activity;
        ((BusinessApplication) activity.getApplication()).inject(this);
    }

    public void start() {
        // Reset so that a restart asks again and does not keep a fix from an earlier run.
        lastLocation = null;
        selectedLocation = null;
        timeoutReached = false;
        handler.post(new RunnableEBaseShape0S0100000_I0(this, 26));
        // Drops a timeout still pending from an earlier start, so only one fires, 15 s after this
        // start.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, 15000L);
    }

    public void requestLocation() {
        LocationManager locationManager = deviceServices.getLocationManager();
        // GPS is asked first. If its last known fix is within 200 m, the network provider is never
        // asked.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // a fix taken (its updates removed): no more providers
            if (selectedLocation != null) {
                return;
            }
            // Asks for updates every 1000 ms at any distance, delivered on the main looper, the
            // thread the timeout runs on.
            locationManager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
            // The last known fix is offered like a fresh one, though it may be old.
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps the most accurate fix (the smallest radius) for the timeout to fall back on.
        if (lastLocation == null || location.getAccuracy() < lastLocation.getAccuracy()) {
            lastLocation = location;
        }
        // Only the first fix within 200 m is shown, and it stops updates from every provider.
        if (selectedLocation == null && location.getAccuracy() <= 200f) {
            selectedLocation = location;
            deviceServices.getLocationManager().removeUpdates(this);
            // Accuracy is cut to whole metres, for example 37.8 gives 37. No address is known yet.
            showLocation(location, (int) location.getAccuracy(), null, true);
        }
    }

    /** Shows a fix, its accuracy in metres and its address when known. */
    public abstract void showLocation(Location location, int accuracy, String address, boolean animate);
}
