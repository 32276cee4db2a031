package app.attachment;

import android.content.DialogInterface;

/** "Yes" on a found city: the address screen takes the city and the typed parts. */
public class LocationConfirmListener implements DialogInterface.OnClickListener {
    public final StreetAddressLocationCallback callback;
    public final String formattedLocation;
    public final String postalCode;
    public final String streetAddress;
    public final String cityId;
    public final String cityName;

    public LocationConfirmListener(StreetAddressLocationCallback callback, String formattedLocation, String postalCode, String streetAddress, String cityId, String cityName) {
        this.callback = callback;
        this.formattedLocation = formattedLocation;
        this.postalCode = postalCode;
        this.streetAddress = streetAddress;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /**
     * Passes on the found city with the street and postal code as typed. Latitude and longitude go
     * as null because the lookup yields only a city id and name.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.showAddress(streetAddress, postalCode, new LocationDetails(cityId, cityName, null, null));
    }
}
