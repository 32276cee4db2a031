package app.attachment;

import com.lanvedor.biz.profile.address.EditBusinessAddressActivity;

/** Puts an address found for the device's location into the address screen. */
public class UpdateAddressRunnable implements Runnable {
    public final EditBusinessAddressActivity activity;
    public final AddressResult result;

    public UpdateAddressRunnable(EditBusinessAddressActivity activity, AddressResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // Passes the result's three parts as they are, without checking any of them.
        activity.showAddress(result.streetAddress, result.postalCode, result.locationDetails);
    }
}
