package app.attachment;

import android.view.View;

/** Stands in for the second map API's marker, on the WaMapView stand-in: keeps its place and redraws the map when changed. */
public class MapMarker extends MapMarkerState {
    public final View map;
    public MapPosition position;

    public MapMarker(View map) {
        this.map = map;
    }

    public void onVisibilityChanged() {
        map.invalidate();
    }

    public void setPosition(MapPosition position) {
        this.position = position;
        map.invalidate();
    }
}
