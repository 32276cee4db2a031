package app.attachment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Business3.R;
import com.google.android.gms.maps.model.LatLng;
import com.facebook.redex.RunnableEBaseShape0S0100000_I0;
import com.lanvedor.location.WaMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A chat's live locations on a screen: the map with a marker per group of people, the list of people sharing, and the share button. */
public abstract class LiveLocationFragment {
    public final ChatJid chatJid;
    /**
     * Main looper: everything posted here runs on the UI thread, which the views require.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Moves the markers to what arrived (case 20).
    public final Runnable updateRunnable = new RunnableEBaseShape0S0100000_I0(this, 20);
    // Renews the subscription before the server lets it lapse (case 32).
    public final Runnable connectionTimeoutRunnable = new RunnableEBaseShape0S0100000_I0(this, 32);
    /**
     * One minute.
     */
    public final long connectionTimeoutMs = 60000L;
    public final Map<Object, LocationUpdate> pendingUpdates = new HashMap<>();
    public final List<LocationUpdate> items = new ArrayList<>();
    /**
     * Replaced whole by rebuildClusters, never changed in place, so a holder of the old list keeps
     * a consistent one.
     */
    public List<MapLocationItem> clusters = new ArrayList<>();
    public boolean updating;
    public ContactManager contactManager;
    public ContactLookup contactLookup;
    public ContactNames contactNames;
    public LocationRegistry locationRegistry;
    public LocationClock locationClock;
    public LocationController locationController;
    public final MapThreshold thresholds;
    public final MapController mapAdapter = new Rows();
    public final WaMapView mapView;
    public final RecyclerView list;
    public final Button shareButton;

    public LiveLocationFragment(Activity activity, ChatJid chatJid) {
        this.chatJid = chatJid;
        ((BusinessApplication) activity.getApplication()).inject(this);
        // Markers closer than their size are drawn as one.
        float markerSize = 40 * activity.getResources().getDisplayMetrics().density;
        // Needs the injected clock, so injection must come first. At density 2.5 a marker is 100
        // px, so markers closer than 100 px on both axes join.
        thresholds = new MapThreshold(locationClock, markerSize, markerSize);
        mapView = new WaMapView(activity);
        // Clusters are rebuilt each time the camera stops, since zoom changes which markers
        // overlap.
        mapView.map.idleListener = this::onCameraIdle;
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(mapAdapter);
        shareButton = new Button(activity);
        shareButton.setOnClickListener(new LiveLocationHolder(this));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Map and list split the height evenly, with zero height and weight 1 each; the button
        // keeps its own height.
        root.addView(mapView, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(shareButton);
        activity.setContentView(root);
        // Uses the injected controller to set the button text before the screen shows.
        refresh();
        // Stays registered with the controller until destroy removes it.
        locationController.screens.add(this);
        // Posted, not run, so these start only after the constructor returns.
        handler.post(connectionTimeoutRunnable);
        handler.post(new RunnableEBaseShape0S0100000_I0(this, 21));
        // A ready map starts now; otherwise starting waits on the view's own queue.
        if (locationClock.mapReady) {
            mapView.map.onCreate(null);
            mapView.map.onResume();
        } else {
            mapView.post(new RunnableEBaseShape0S0100000_I0(new MapRefreshTask(mapView, locationClock), 33));
        }
    }

    /** Stops listening when the screen goes. */
    public void destroy() {
        // A null token removes every pending runnable and message of this handler, renewals
        // included.
        handler.removeCallbacksAndMessages(null);
        locationController.screens.remove(this);
        // Under the registry's lock, so no one walking its listeners sees the list change midway.
        synchronized (locationRegistry.lock) {
            locationRegistry.listeners.removeIf(listener -> listener.fragment == this);
        }
    }

    /** The share button says whether the user shares their location in this chat. */
    public void refresh() {
        // Sharing in a chat is keyed by the chat's raw string.
        shareButton.setText(locationController.chats.containsKey(chatJid.getRawString()) ? R.string.live_location_stop_sharing : R.string.live_location_share);
    }

    public void onCameraIdle() {
        rebuildClusters();
    }

    public ProjectionHelper getProjection() {
        return mapView.map.getProjection();
    }

    /** Groups the people whose markers would overlap on screen; the user's own location and stale ones stay apart. */
    public void rebuildClusters() {
        ProjectionHelper projection = getProjection();
        List<MapLocationItem> grouped = new ArrayList<>();
        for (LocationUpdate location : locationRegistry.get(chatJid)) {
            // Type 1 marks the user's own location, which never joins a cluster.
            int type = contactManager.getMyJid().getRawString().equals(location.jid) ? 1 : 0;
            // Status 1 is a location 600000 ms (ten minutes) old or more; fresh and stale ones
            // never share a cluster.
            int status = thresholds.clock.timeSource.currentTimeMillis() - location.timestamp >= 600000L ? 1 : 0;
            MapLocationItem cluster = null;
            for (MapLocationItem item : grouped) {
                // The first matching cluster wins; without a projection every location stands
                // alone.
                if (cluster == null && projection != null && type == 0 && item.type == 0 && item.status == status) {
                    Point point = projection.toScreenLocation(new LatLng(location.latitude, location.longitude));
                    Point other = projection.toScreenLocation(item.getPosition());
                    // Both axes must be closer than the threshold: at 100 px, 60 and 80 apart
                    // join, while 60 and 120 do not.
                    if (Math.abs(point.x - other.x) < thresholds.xThreshold && Math.abs(point.y - other.y) < thresholds.yThreshold) {
                        cluster = item;
                    }
                }
            }
            if (cluster == null) {
                // A new cluster takes its first location's jid.
                grouped.add(cluster = new MapLocationItem(location.jid, type, status));
            }
            cluster.locations.add(location);
        }
        // Swapped in only after grouping is complete.
        clusters = grouped;
        refreshMarkers();
    }

    /** Puts the markers where the clusters are. */
    public abstract void refreshMarkers();

    public void beginTrace(String name) {
        Trace.beginSection(name);
    }

    public void endTrace() {
        Trace.endSection();
    }

    public void updateLocations() {
        // Cleared and refilled in place, so the adapter keeps the same list object.
        items.clear();
        items.addAll(locationRegistry.get(chatJid));
        // in the list's order (case 21's), also when case 22 re-reads them
        items.sort(new LocationComparator(contactManager, contactLookup, contactNames));
    }

    /** Shows the list while anyone shares. */
    public void updateList(boolean animate) {
        if (animate) {
            // Must start before the visibility change for the transition to animate it.
            TransitionManager.beginDelayedTransition((ViewGroup) list.getParent());
        }
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public String getName(String jid) {
        // A new comparator on each call, used only for its name lookup.
        return new LocationComparator(contactManager, contactLookup, contactNames).getName(jid);
    }

    class Rows extends MapController {
        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getName(items.get(position).jid));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
