package com.lanvedor.location;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class WaMapView extends android.widget.FrameLayout {
    public com.google.android.gms.maps.MapView map;
    public WaMapView(android.content.Context context) { super(context); }
}
