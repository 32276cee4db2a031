package app.attachment;

import android.content.Context;
import android.location.Location;

import com.lanvedor.biz.profile.address.EditBusinessAddressActivity;

import server.BusinessServer;

/** Finds the city of the device's location, or of a postcode, on the app's server. */
public class AddressFinder {
    public final Object target;
    public final Context context;
    public final LocationClock locationClock;
    public final WhatsAppLocale appLocale;
    public final BusinessServer server;

    public AddressFinder(EditBusinessAddressActivity target, LocationClock locationClock, WhatsAppLocale appLocale, BusinessServer server) {
        this.target = target;
        // The same activity serves both as target and as the context for the connectivity check.
        this.context = target;
        this.locationClock = locationClock;
        this.appLocale = appLocale;
        this.server = server;
    }

    /** The address of a fix of the device's location (LocationTracker). */
    public void findCurrentAddress(Location location, boolean streetLevel) {
        LocationCallback callback = new CurrentLocationAddressFinder(this, location, streetLevel);
        // Offline, the server is never asked and the callback hears of it at once.
        if (!Connectivity.isConnected(context)) {
            callback.onLookupFailedNoInternet();
            return;
        }
        // Only the city is asked for, by coordinates; streetLevel stays with the callback.
        answer(server.findCity(location.getLatitude(), location.getLongitude()), callback);
    }

    public void findCity(String postalCode, LocationCallback callback) {
        // The same offline rule as findCurrentAddress: fail at once without asking the server.
        if (!Connectivity.isConnected(context)) {
            callback.onLookupFailedNoInternet();
            return;
        }
        answer(server.findCityByPostalCode(postalCode), callback);
    }

    /**
     * A null city means no match, so the callback gets "not-found" instead of an id and a name.
     */
    static void answer(server.City city, LocationCallback callback) {
        if (city == null) {
            callback.onLookupFailed("not-found");
        } else {
            callback.onCityFound(city.id, city.name);
        }
    }
}
