package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MapZoomState {
    public com.google.android.gms.maps.model.CameraPosition getCameraPosition() { throw new UnsupportedOperationException("skeleton"); }
    public void zoomIn() { throw new UnsupportedOperationException("skeleton"); }
}
