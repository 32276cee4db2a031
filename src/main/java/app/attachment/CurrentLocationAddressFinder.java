/*
 * Handles the outcome of a city lookup for a device location and passes the result to the address
 * editing screen. A found city becomes a LocationDetails with the location's coordinates. When
 * street level was requested and the location check passes, the coordinates are also reverse
 * geocoded into a street line, a formatted address and a postal code. Every outcome reaches the
 * screen through runOnUiThread: an AddressResult update on success, or a toast on either failure.
 */
package app.attachment;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.Business3.R;
import com.lanvedor.biz.profile.address.EditBusinessAddressActivity;
import com.lanvedor.util.Log;

import java.util.List;

public class CurrentLocationAddressFinder implements LocationCallback {
    public final AddressFinder finder;
    public final Location location;
    /**
     * When false, only the city and coordinates are reported and the street fields stay empty.
     */
    public final boolean streetLevelRequested;

    public CurrentLocationAddressFinder(AddressFinder addressFinder, Location location, boolean streetLevelRequested) {
        this.finder = addressFinder;
        this.location = location;
        this.streetLevelRequested = streetLevelRequested;
    }

    @Override
    public void onLookupFailedNoInternet() {
        EditBusinessAddressActivity editBusinessAddressActivity = (EditBusinessAddressActivity) this.finder.target;
        editBusinessAddressActivity.runOnUiThread(new ShowToastRunnable(editBusinessAddressActivity, R.string.permission_location_access_address_from_current_location_failed_no_internet));
    }

    @Override
    public void onCityFound(String cityId, String cityName) {
        LocationDetails locationDetails = new LocationDetails(cityId, cityName, Double.valueOf(this.location.getLatitude()), Double.valueOf(this.location.getLongitude()));
        // All three street fields start empty. They are replaced only when geocoding yields a
        // non-null first address, so an absent or failed lookup still sends a city-level result.
        String formattedAddress = "";
        String streetAddress = formattedAddress;
        String postalCode = streetAddress;
        if (this.streetLevelRequested) {
            AddressFinder addressFinder = this.finder;
            double latitude = this.location.getLatitude();
            double longitude = this.location.getLongitude();
            LocationClock locationClock = addressFinder.locationClock;
            Context context = addressFinder.context;
            if (locationClock.isEnabled(context)) {
                Geocoder geocoder = new Geocoder(context, addressFinder.appLocale.getLocale());
                List<Address> fromLocation = null;
                try {
                    // Asks for at most one match. A thrown exception is logged and leaves
                    // fromLocation null, which is then handled the same as no match.
                    fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (Exception e) {
                    Log.w("smb/currentlocationbasedaddressfinder/geolocateAddress/failed", e);
                }
                if (fromLocation != null && !fromLocation.isEmpty()) {
                    Address address = fromLocation.get(0);
                    if (address != null) {
                        streetAddress = address.getAddressLine(0);
                        formattedAddress = AddressFormatter.formatAddress(context, address);
                        // getPostalCode can return null, so the result may carry a null postal
                        // code rather than the empty default.
                        postalCode = address.getPostalCode();
                    }
                }
            }
        }
        AddressResult addressResult = new AddressResult(streetAddress, formattedAddress, postalCode, locationDetails);
        EditBusinessAddressActivity editBusinessAddressActivity = (EditBusinessAddressActivity) this.finder.target;
        // runOnUiThread makes the screen update run on the UI thread, whichever thread delivers
        // this callback.
        editBusinessAddressActivity.runOnUiThread(new UpdateAddressRunnable(editBusinessAddressActivity, addressResult));
    }

    @Override
    public void onLookupFailed(String reason) {
        EditBusinessAddressActivity editBusinessAddressActivity = (EditBusinessAddressActivity) this.finder.target;
        editBusinessAddressActivity.runOnUiThread(new ShowToastRunnable(editBusinessAddressActivity, R.string.permission_location_access_address_from_current_location_failed));
    }
}
