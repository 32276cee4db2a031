package app.attachment;

/** The clock and fingerprint sensor a payment's fingerprint confirmation uses, and when it signed. */
public class PaymentFingerprintCoordinator {
    public final Clock timeSource;
    public final FingerprintAuthenticator fingerprintManager;
    /** The seconds of the last signed challenge; the payment server rebuilds the challenge from it. */
    public long signedAt;

    /**
     * signedAt stays 0 until a challenge is signed.
     */
    public PaymentFingerprintCoordinator(Clock timeSource, FingerprintAuthenticator fingerprintManager) {
        this.timeSource = timeSource;
        this.fingerprintManager = fingerprintManager;
    }
}
