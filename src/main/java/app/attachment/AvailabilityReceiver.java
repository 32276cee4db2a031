package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class AvailabilityReceiver extends android.content.BroadcastReceiver {
    public DeviceServices contextHolder;
    public void unregister() { throw new UnsupportedOperationException("skeleton"); }
    public void onReceive(android.content.Context context, android.content.Intent intent) { throw new UnsupportedOperationException("skeleton"); }
}
