package app.attachment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/** On each connectivity change, tells the call engine the network's medium and restrictions. */
public class NetworkStateHolder extends BroadcastReceiver {
    public final Connectivity networkMonitor;

    public NetworkStateHolder(Connectivity networkMonitor) {
        this.networkMonitor = networkMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both run synchronously on the receiver's thread, 15 before 16, before onReceive returns.
        new RunnableEBaseShape0S0100000_I0(this, 15).run();
        new RunnableEBaseShape0S0100000_I0(this, 16).run();
    }
}
