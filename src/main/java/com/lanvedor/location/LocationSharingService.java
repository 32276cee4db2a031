package com.lanvedor.location;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LocationSharingService extends android.app.Service {
    public boolean locationPending;
    public boolean updatePending;
    public void updateState() { throw new UnsupportedOperationException("skeleton"); }
    public android.os.IBinder onBind(android.content.Intent intent) { throw new UnsupportedOperationException("skeleton"); }
}
