package app.attachment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/** Whether the device can reach the app's server. */
public final class Connectivity {
    public final Context context;

    public Connectivity(Context context) {
        this.context = context;
    }

    /** 0 offline, 1 on Wi-Fi, 2 on a mobile network; a network still connecting counts unless connectedOnly. */
    public int getNetworkType(boolean connectedOnly) {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo network = manager().getActiveNetworkInfo();
        if (network == null || !(connectedOnly ? network.isConnected() : network.isConnectedOrConnecting())) {
            return 0;
        }
        // Any type other than Wi-Fi, Ethernet for example, is reported as 2.
        return network.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** The data saver's status for the app (ConnectivityManager.RESTRICT_BACKGROUND_STATUS_*). */
    public int getRestrictions() {
        // getRestrictBackgroundStatus exists from API 24; older versions report the data saver as
        // off.
        return Build.VERSION.SDK_INT < 24 ? ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED : manager().getRestrictBackgroundStatus();
    }

    ConnectivityManager manager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Only a fully connected network counts here, the same as getNetworkType(true) != 0.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
