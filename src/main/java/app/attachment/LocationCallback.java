package app.attachment;

/** The answer of a city lookup. */
public interface LocationCallback {
    /**
     * A failure that comes with no reason string: the device has no internet.
     */
    void onLookupFailedNoInternet();

    void onLookupFailed(String reason);

    void onCityFound(String cityId, String cityName);
}
