package app.attachment;

/** A confirmation whose challenge names the payer. */
public class PaymentFingerprintCoordinatorV1 extends PaymentFingerprintCoordinator {
    /**
     * The payer id goes into the signed challenge and is sent with each payment.
     */
    public final String payerId;

    public PaymentFingerprintCoordinatorV1(Clock timeSource, FingerprintAuthenticator fingerprintManager, String payerId) {
        super(timeSource, fingerprintManager);
        this.payerId = payerId;
    }
}
