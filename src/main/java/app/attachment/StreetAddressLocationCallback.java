/*
 * Handles a city lookup for an address the user typed. When the city is found, it formats the
 * postal code, city and street into one line and asks the user to confirm it in a yes/no dialog.
 * Both failure callbacks do nothing, so a failed lookup shows no feedback.
 */
package app.attachment;

import com.Business3.R;
import com.lanvedor.biz.profile.address.EditBusinessAddressActivity;

public class StreetAddressLocationCallback implements LocationCallback {
    public final EditBusinessAddressActivity activity;
    public final String postalCode;
    public final String streetAddress;

    public StreetAddressLocationCallback(EditBusinessAddressActivity editBusinessAddressActivity, String postalCode, String streetAddress) {
        this.activity = editBusinessAddressActivity;
        this.postalCode = postalCode;
        this.streetAddress = streetAddress;
    }

    @Override
    public void onLookupFailedNoInternet() {
    }

    @Override
    public void onLookupFailed(String reason) {
    }

    @Override
    public void onCityFound(String cityId, String cityName) {
        String formatLocation = AddressFormatter.formatLocation(this.activity, this.postalCode, cityName, this.streetAddress);
        DialogBuilder dialogBuilder = new DialogBuilder(this.activity);
        dialogBuilder.params.message = this.activity.getString(R.string.business_edit_location_found, new Object[]{formatLocation});
        // Yes passes the formatted text, postal code, street, city id and city name to
        // LocationConfirmListener; No has no listener attached.
        dialogBuilder.setPositiveButton(R.string.yes, new LocationConfirmListener(this, formatLocation, this.postalCode, this.streetAddress, cityId, cityName));
        dialogBuilder.setNegativeButton(R.string.no, null);
        dialogBuilder.show();
    }
}
