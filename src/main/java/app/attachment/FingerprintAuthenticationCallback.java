package app.attachment;

import android.hardware.fingerprint.FingerprintManager;

import java.security.Signature;

/** The sensor's answer: on a recognised finger the challenge is signed and handed on. */
@SuppressWarnings("deprecation")
public class FingerprintAuthenticationCallback extends FingerprintManager.AuthenticationCallback {
    public final PaymentFingerprintCoordinator coordinator;
    public final FingerprintAuthCallback callback;
    public final long seconds;
    /**
     * Set by the authenticator before the sensor starts. If it is null, update throws and the
     * error path runs.
     */
    public byte[] challenge;

    public FingerprintAuthenticationCallback(PaymentFingerprintCoordinator coordinator, FingerprintAuthCallback callback, long seconds) {
        this.coordinator = coordinator;
        this.callback = callback;
        this.seconds = seconds;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The authenticator already called initSign on this signature; here it only takes the
        // challenge.
        Signature signature = result.getCryptoObject().getSignature();
        callback.onCryptoObjectReady(signature);
        byte[] signed;
        try {
            signature.update(challenge);
            signed = signature.sign();
        } catch (Exception e) {
            // Any signing failure, including a null challenge, is reported as UNABLE_TO_PROCESS,
            // and signedAt stays unchanged.
            callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, e.getMessage());
            return;
        }
        // Set only after signing succeeded, and before the listener hears of it.
        coordinator.signedAt = seconds;
        callback.onFingerprintSucceeded(signed);
    }

    @Override
    public void onAuthenticationError(int code, CharSequence message) {
        callback.onAuthenticationError(code, message);
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int code, CharSequence message) {
        callback.onAuthenticationHelp(code, message);
    }
}
