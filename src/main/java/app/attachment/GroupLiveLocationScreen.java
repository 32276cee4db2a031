package app.attachment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.location.GroupChatLiveLocationsActivity2;

import java.util.HashMap;
import java.util.Map;

/** A group's live locations (GroupChatLiveLocationsActivity2): draws its markers and zooms in on them until the user moves the map. */
public class GroupLiveLocationScreen extends LiveLocationFragment {
    public final GroupChatLiveLocationsActivity2 activity;
    boolean cameraPlaced;

    public GroupLiveLocationScreen(GroupChatLiveLocationsActivity2 activity, ChatJid chatJid) {
        super(activity, chatJid);
        this.activity = activity;
        // Handed to the activity before any marker is drawn, because refreshMarkers adds markers
        // through activity.map.
        activity.map = mapView.map;
        activity.markerRenderer = this;
        // Any touch marks the camera as moved by the user. Returning false lets the map still
        // handle the touch.
        mapView.setOnTouchListener((view, event) -> {
            activity.userMovedCamera = true;
            return false;
        });
    }

    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
        // The task on the activity runs one second after the camera stops.
        handler.postDelayed(new RunnableEBaseShape0S0100000_I0(activity, 19), 1000L);
    }

    @Override
    public void refreshMarkers() {
        // Markers are reused by cluster id. Whatever is still in the copy after the loop is no
        // longer shown.
        Map<Object, LiveMarker> gone = new HashMap<>(activity.markers);
        activity.markers.clear();
        MapLocationItem everyone = new MapLocationItem(null, 0, 0);
        for (MapLocationItem item : clusters) {
            LiveMarker marker = gone.remove(item.id);
            // A cluster id not seen before gets a new marker.
            if (marker == null) {
                marker = activity.map.addMarker();
            }
            // Compares by identity: the marker is redrawn only when its tag is a different item
            // object.
            if (marker.tag != item) {
                marker.setPosition(item.getPosition());
                marker.setIcon(MapIconFactory.fromBitmap(renderIcon(item)));
                marker.title = getTitle(item);
                marker.tag = item;
            }
            activity.markers.put(item.id, marker);
            // Gathers every location, so the first camera move centres on all of them.
            everyone.locations.addAll(item.locations);
        }
        // Markers whose ids are gone come off the map.
        activity.map.markers.removeAll(gone.values());
        // The camera is placed only once, and only when the map has a projection and at least one
        // cluster; the zoom is 12.
        if (!cameraPlaced && getProjection() != null && !clusters.isEmpty()) {
            cameraPlaced = true;
            activity.map.moveCamera(everyone.getPosition(), 12);
        }
    }

    /** A dot: the user's own blue, others green, grey once stale. */
    public Bitmap renderIcon(MapLocationItem item) {
        // The dot's diameter is xThreshold cut to whole pixels, so 24.7 gives 24.
        int size = (int) thresholds.xThreshold;
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Status is checked first, so a status-1 item is grey whatever its type.
        paint.setColor(item.status == 1 ? Color.GRAY : item.type == 1 ? Color.BLUE : Color.rgb(0, 150, 136));
        new Canvas(icon).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return icon;
    }

    /** The names of the people on the marker. */
    public String getTitle(MapLocationItem item) {
        StringBuilder title = new StringBuilder();
        for (LocationUpdate location : item.locations) {
            // Names are separated by commas, with none before the first: "A, B".
            title.append(title.length() > 0 ? ", " : "").append(getName(location.jid));
        }
        return title.toString();
    }
}
