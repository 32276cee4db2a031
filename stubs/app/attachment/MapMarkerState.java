package app.attachment;

/** Stands in for the second map API's marker state (see MapMarker). */
public class MapMarkerState {
    public boolean visible = true;
}
