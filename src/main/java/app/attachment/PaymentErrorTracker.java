package app.attachment;

/** Reports payment errors to the app's analytics. */
public class PaymentErrorTracker {
    public static final int EVENT_PAYMENT_ERROR = 1700;

    public final AnalyticsLogger analytics;

    public PaymentErrorTracker(AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    public void track(PaymentErrorMapper error) {
        // A null error throws here, so skip reasons fromDetails does not know.
        analytics.recordEvent(EVENT_PAYMENT_ERROR, error.reason);
    }
}
