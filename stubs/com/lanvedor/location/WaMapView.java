package com.lanvedor.location;

import android.content.Context;
import android.widget.FrameLayout;

import app.attachment.MapZoomState;

/**
 * The live-location screens' map view. Stands in for play-services' MapView (the device's map
 * renderer, which needs Google Play services): its map is the MapZoomState stand-in.
 */
public class WaMapView extends FrameLayout {
    public final MapZoomState map = new MapZoomState(this);

    public WaMapView(Context context) {
        super(context);
    }
}
