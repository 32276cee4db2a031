package app.attachment;

import com.lanvedor.location.WaMapView;

/** Starts a map view once the user's events settle (case 33), then tells the app that maps are ready. */
public class MapRefreshTask {
    public final WaMapView mapView;
    /**
     * Its mapReady is what gets set once a map has started.
     */
    public final LocationClock listener;

    public MapRefreshTask(WaMapView mapView, LocationClock listener) {
        this.mapView = mapView;
        this.listener = listener;
    }
}
