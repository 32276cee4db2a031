package app.attachment;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** One marker on the live-location map: the people whose locations are drawn together. */
public class MapLocationItem {
    public final List<LocationUpdate> locations = new ArrayList<>();
    // 1: the user's own location; 0: other people
    public final int type;
    // 1: stale (no update for 10 minutes)
    public final int status;
    public final Object id;

    public MapLocationItem(Object id, int type, int status) {
        this.id = id;
        this.type = type;
        this.status = status;
    }

    /** The middle of its people's locations. */
    public LatLng getPosition() {
        // A plain mean of the coordinates, each divided before summing. For example, latitudes 10
        // and 20 give 15. An empty item gives (0, 0).
        double latitude = 0;
        double longitude = 0;
        for (LocationUpdate location : locations) {
            latitude += location.latitude / locations.size();
            longitude += location.longitude / locations.size();
        }
        return new LatLng(latitude, longitude);
    }
}
