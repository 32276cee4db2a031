package app.attachment;

import com.google.android.gms.maps.model.LatLng;
import com.lanvedor.location.LiveLocationActivity;

import java.util.HashMap;
import java.util.Map;

/** One person's live location (LiveLocationActivity), drawn with the second map API's markers. */
public class ChatLiveLocationScreen extends LiveLocationFragment {
    public final LiveLocationActivity activity;

    public ChatLiveLocationScreen(LiveLocationActivity activity, ChatJid chatJid) {
        super(activity, chatJid);
        this.activity = activity;
    }

    @Override
    public void refreshMarkers() {
        // The markers are copied first so that ids still present reuse their marker instead of
        // getting a new one.
        Map<Object, MapMarker> kept = new HashMap<>(activity.markers);
        // After the loop, markers holds only ids found in clusters; ids no longer present are
        // dropped from it.
        activity.markers.clear();
        for (MapLocationItem item : clusters) {
            MapMarker marker = kept.containsKey(item.id) ? kept.get(item.id) : new MapMarker(mapView);
            LatLng position = item.getPosition();
            // LatLng is converted field by field into the second map API's position type.
            marker.setPosition(new MapPosition(position.latitude, position.longitude));
            activity.markers.put(item.id, marker);
        }
    }
}
