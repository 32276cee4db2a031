package app.attachment;

import android.content.pm.PackageManager;

/** Collects the device's properties that go with every analytics event (case 14). */
public class DeviceMetricsCollector {
    // the experiment switch reported with each event (property 7335)
    public static final int REPORTED_FLAG = 8;

    public Object status;
    public final DeviceServices deviceServices;
    public final PropertyBag properties = new PropertyBag();
    public final DeviceInfoHolder deviceInfo;
    public final PrefsHolder abPrefs;
    public final InstallInfo installInfo;
    public final FeatureGate featureFlags;
    public final MetricsSender metricsSender;
    public final ContactManager contactManager;

    public DeviceMetricsCollector(BusinessApplication app) throws PackageManager.NameNotFoundException {
        deviceServices = app.get(DeviceServices.class);
        deviceInfo = app.get(DeviceInfoHolder.class);
        abPrefs = new PrefsHolder(app);
        installInfo = new InstallInfo(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime);
        featureFlags = new FeatureGate(app.get(ExperimentConfig.class), REPORTED_FLAG);
        metricsSender = app.get(MetricsSender.class);
        contactManager = app.get(ContactManager.class);
    }

    public static class InstallInfo {
        public final long installTime;

        public InstallInfo(long installTime) {
            this.installTime = installTime;
        }
    }
}
