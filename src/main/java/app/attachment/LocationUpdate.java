package app.attachment;

/** A person's latest shared location in a chat; LocationRegistry keeps one per person and moves it in place. */
public class LocationUpdate {
    public final String jid;
    /**
     * Taken from the server's data as a double and truncated to long.
     */
    public long timestamp;
    public double latitude;
    public double longitude;

    public LocationUpdate(String jid) {
        this.jid = jid;
    }
}
