package app.attachment;

/** A product's origin and importer: the country it comes from, the importer's phone and address. */
public class ProductMoreInfo {
    /**
     * Every field may be null. Nothing here is checked.
     */
    public String countryCode;
    public String phone;
    public AddressDetails address;
}
