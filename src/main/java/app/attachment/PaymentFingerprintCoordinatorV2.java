package app.attachment;

/** A confirmation whose challenge names the payer and the paying account. */
public class PaymentFingerprintCoordinatorV2 extends PaymentFingerprintCoordinator {
    public final String payerId;
    /**
     * Both ids go into the challenge, so changing either needs a new signature.
     */
    public final String accountId;

    public PaymentFingerprintCoordinatorV2(Clock timeSource, FingerprintAuthenticator fingerprintManager, String payerId, String accountId) {
        super(timeSource, fingerprintManager);
        this.payerId = payerId;
        this.accountId = accountId;
    }
}
