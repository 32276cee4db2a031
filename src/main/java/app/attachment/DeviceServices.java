package app.attachment;

import android.content.ClipboardManager;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** The device's system services. */
public class DeviceServices {
    public final Context context;

    public DeviceServices(Context context) {
        this.context = context;
    }

    public android.telephony.TelephonyManager getTelephonyManager() {
        return (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public android.app.ActivityManager getActivityManager() {
        return (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public android.location.LocationManager getLocationManager() {
        return (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public AccessibilityManager getAccessibilityManager() {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public ClipboardManager getClipboardManager() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
