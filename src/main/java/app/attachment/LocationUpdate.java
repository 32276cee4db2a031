package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LocationUpdate {
    public Object jid;
    public long timestamp;
    public double latitude;
    public double longitude;
}
