package app.attachment;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Stands in for the map renderer's projection: Web Mercator at the camera's zoom, its target at the view's centre. */
public class ProjectionHelper {
    public final MapZoomState map;

    public ProjectionHelper(MapZoomState map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        CameraPosition camera = map.camera;
        // Zoom 0 spans 256 pixels here, 256 dp in GoogleMap.
        double scale = 256 * Math.pow(2, camera.zoom);
        double x = (position.longitude - camera.target.longitude) / 360 * scale;
        double y = (mercator(camera.target.latitude) - mercator(position.latitude)) * scale;
        return new Point((int) Math.round(x) + map.view.getWidth() / 2, (int) Math.round(y) + map.view.getHeight() / 2);
    }

    static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
