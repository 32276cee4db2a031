package app.attachment;

/** The server's reason for refusing one field of a save, e.g. ("name", "too-long", 150). */
public class ValidationError {
    public final String field;
    public final String reason;
    /**
     * count is the number that goes with the reason, as 150 in the example above.
     */
    public final int count;

    public ValidationError(String field, String reason, int count) {
        this.field = field;
        this.reason = reason;
        this.count = count;
    }
}
