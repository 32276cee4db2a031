package app.attachment;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** The device's system services. */
public class DeviceServices {
    public final Context context;

    public DeviceServices(Context context) {
        this.context = context;
    }

    public AccessibilityManager getAccessibilityManager() {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
