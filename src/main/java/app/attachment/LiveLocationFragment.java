package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LiveLocationFragment {
    public boolean updating;
    public android.os.Handler handler;
    public Runnable updateRunnable;
    public final java.util.Map<Object, LocationUpdate> pendingUpdates = new java.util.HashMap<>();
    public MapThreshold thresholds;
    public java.util.List<MapLocationItem> clusters;
    public Object mapAdapter;
    public java.util.List<Object> items;
    public ContactManager contactManager;
    public ClockSource clockSource;
    public ContactNames contactNames;
    public ConnectionToken chatJid;
    public Runnable connectionTimeoutRunnable;
    public long connectionTimeoutMs;
    public LocationRegistry locationRegistry;
    public ProjectionHelper getProjection() { throw new UnsupportedOperationException("skeleton"); }
    public void rebuildClusters() { throw new UnsupportedOperationException("skeleton"); }
    public void refreshMarkers() { throw new UnsupportedOperationException("skeleton"); }
    public void beginTrace(String name) { throw new UnsupportedOperationException("skeleton"); }
    public void endTrace() { throw new UnsupportedOperationException("skeleton"); }
    public void updateLocations() { throw new UnsupportedOperationException("skeleton"); }
    public void updateList(boolean animate) { throw new UnsupportedOperationException("skeleton"); }
}
