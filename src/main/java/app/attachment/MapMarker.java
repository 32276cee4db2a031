package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class MapMarker extends MapMarkerState {
    public void onVisibilityChanged() { throw new UnsupportedOperationException("skeleton"); }
    public void setPosition(MapPosition position) { throw new UnsupportedOperationException("skeleton"); }
}
