package app.attachment;

/** The payment server's refusal: its code, the lockout's length and the details it gave. */
public class PaymentErrorResponse {
    public final int code;
    /**
     * The length is in seconds, the same unit PaymentPinPrefs uses for the lockout end.
     */
    public final long retryAfterSeconds;
    public final PaymentErrorDetails details;

    public PaymentErrorResponse(int code, long retryAfterSeconds, PaymentErrorDetails details) {
        this.code = code;
        this.retryAfterSeconds = retryAfterSeconds;
        this.details = details;
    }
}
