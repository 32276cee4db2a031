package app.attachment;

import android.content.Context;
import android.content.SharedPreferences;

/** The device's settings files (SharedPreferences), by name. */
public class DeviceInfoHolder {
    public final Context context;

    public DeviceInfoHolder(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
