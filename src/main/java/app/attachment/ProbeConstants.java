package app.attachment;

/** ServiceLocator's keys. */
public final class ProbeConstants {
    // the registration server's last probe (an HttpsResponse)
    public static final int REGD = 1;
}
