package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class DeviceMetricsCollector {
    public Object status;
    public DeviceServices deviceServices;
    public PropertyBag properties;
    public DeviceInfoHolder deviceInfo;
    public PrefsHolder abPrefs;
    public InstallInfo installInfo;
    public FeatureGate featureFlags;
    public MediaLoader mediaLoader;
    public ContactManager contactManager;
    public static class InstallInfo { public long installTime; }
}
