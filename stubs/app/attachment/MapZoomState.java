package app.attachment;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's map renderer (play-services' GoogleMap, which needs Google Play
 * services): draws nothing; keeps the camera and the markers, projects once started, and tells its
 * listener when the camera has settled.
 */
public class MapZoomState {
    public final View view;
    public final List<LiveMarker> markers = new ArrayList<>();
    public CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    public Runnable idleListener;
    public boolean created;
    public boolean resumed;

    public MapZoomState(View view) {
        this.view = view;
    }

    public void onCreate(Bundle state) {
        created = true;
    }

    public void onResume() {
        resumed = created;
        moveCamera(camera.target, camera.zoom);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void zoomIn() {
        moveCamera(camera.target, camera.zoom + 1);
    }

    public void moveCamera(LatLng target, float zoom) {
        // Zoom is stored unclamped here; GoogleMap keeps it within its minimum and maximum zoom
        // levels.
        camera = CameraPosition.fromLatLngZoom(target, zoom);
        if (resumed && idleListener != null) {
            view.post(idleListener);
        }
    }

    /** Null until the map has started. */
    public ProjectionHelper getProjection() {
        return resumed ? new ProjectionHelper(this) : null;
    }

    public LiveMarker addMarker() {
        LiveMarker marker = new LiveMarker();
        markers.add(marker);
        return marker;
    }
}
