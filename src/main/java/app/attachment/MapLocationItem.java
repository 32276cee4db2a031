package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MapLocationItem {
    public java.util.List<LocationUpdate> locations;
    public int type;
    public int status;
    public Object id;
    public com.google.android.gms.maps.model.LatLng getPosition() { throw new UnsupportedOperationException("skeleton"); }
}
