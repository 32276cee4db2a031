package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class ProjectionHelper {
    public android.graphics.Point toScreenLocation(com.google.android.gms.maps.model.LatLng position) { throw new UnsupportedOperationException("skeleton"); }
}
