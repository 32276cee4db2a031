package app.attachment;

/** Whether the device is online. */
public class ConnectivityStateProvider {
}
