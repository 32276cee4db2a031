package app.attachment;

/** The error the app tracks for a refusal's details; null for a reason it does not know. */
public enum PaymentErrorMapper {
    INVALID_SIGNATURE("invalid_signature");

    public final String reason;

    PaymentErrorMapper(String reason) {
        this.reason = reason;
    }

    public static PaymentErrorMapper fromDetails(PaymentErrorDetails details) {
        for (PaymentErrorMapper error : values()) {
            // details must not be null. A null reason matches nothing, so the result is null.
            if (error.reason.equals(details.reason)) {
                return error;
            }
        }
        // Callers must null-check, because PaymentErrorTracker.track dereferences its argument.
        return null;
    }
}
