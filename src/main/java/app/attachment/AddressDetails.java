package app.attachment;

/** A postal address; any part may be missing. */
public class AddressDetails {
    /**
     * Any field may be null, so readers must check each one.
     */
    public String line1;
    public String line2;
    public String city;
    public String region;
    public String postalCode;
    public String countryCode;
}
