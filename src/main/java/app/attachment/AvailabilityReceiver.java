package app.attachment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;

/** Receives the availability timeout alarm; the worker registry's alarm listeners then time out. */
public class AvailabilityReceiver extends BroadcastReceiver {
    public final DeviceServices contextHolder;
    public final WorkerHolder workers;

    public AvailabilityReceiver(DeviceServices contextHolder, WorkerHolder workers) {
        this.contextHolder = contextHolder;
        this.workers = workers;
    }

    public void unregister() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so a
        // repeat call passes quietly.
        try {
            contextHolder.context.unregisterReceiver(this);
        } catch (IllegalArgumentException notRegistered) {
            // nothing to undo
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new RunnableEBaseShape0S0100000_I0(workers, 3).run();
    }
}
