package app.attachment;

/** The server's reason for refusing an address field; limit for "too-long". */
public class AddressFieldError {
    public final String reason;
    public final String fieldName;
    /**
     * The maximum length the server allows, given with a "too-long" reason.
     */
    public final int limit;

    public AddressFieldError(String reason, String fieldName, int limit) {
        this.reason = reason;
        this.fieldName = fieldName;
        this.limit = limit;
    }
}
