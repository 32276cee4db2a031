package app.attachment;

/** Stands in for the second map API's position. */
public class MapPosition {
    public final double latitude;
    public final double longitude;

    public MapPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
