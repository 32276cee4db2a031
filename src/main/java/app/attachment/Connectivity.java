package app.attachment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device can reach the app's server. */
public final class Connectivity {
    public final Context context;

    public Connectivity(Context context) {
        this.context = context;
    }

    public int getNetworkType(boolean fresh) { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public int getRestrictions() { throw new UnsupportedOperationException("skeleton"); } // SKELETON

    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
