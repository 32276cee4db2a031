package app.attachment;

/** An address found for the device's location. */
public class AddressResult {
    public final String streetAddress;
    public final String formattedAddress;
    public final String postalCode;
    public final LocationDetails locationDetails;

    /**
     * All four fields are set once here and never change.
     */
    public AddressResult(String streetAddress, String formattedAddress, String postalCode, LocationDetails locationDetails) {
        this.streetAddress = streetAddress;
        this.formattedAddress = formattedAddress;
        this.postalCode = postalCode;
        this.locationDetails = locationDetails;
    }
}
