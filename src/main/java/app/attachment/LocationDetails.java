package app.attachment;

/** The city of a business address, and where it is when known. */
public class LocationDetails {
    public final String cityId;
    public final String cityName;
    /**
     * Boxed so that either can be null when the place is not known, as after a city lookup.
     */
    public final Double latitude;
    public final Double longitude;

    public LocationDetails(String cityId, String cityName, Double latitude, Double longitude) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
