package app.attachment;

/** What the payment server said about a refusal. */
public class PaymentErrorDetails {
    /**
     * This is matched exactly, case-sensitively, against PaymentErrorMapper reasons.
     */
    public final String reason;

    public PaymentErrorDetails(String reason) {
        this.reason = reason;
    }
}
