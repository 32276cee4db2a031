package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LocationTracker {
    public boolean timeoutReached;
    public android.location.Location lastLocation;
    public android.location.Location selectedLocation;
    public PermissionChecker permissions;
    public DeviceServices deviceServices;
    public android.app.Activity activity;
    public void requestLocation() { throw new UnsupportedOperationException("skeleton"); }
    public void showLocation(android.location.Location location, int accuracy, String address, boolean animate) { throw new UnsupportedOperationException("skeleton"); }
}
