package app.attachment;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * The device's fingerprint sensor with the payments signing key: a challenge is signed only after
 * the sensor recognised a finger. The key is made in the process (the phone's keystore is outside
 * what runs here); the payment server knows its public half once the payer enrolled it.
 */
public class FingerprintAuthenticator {
    public final Context context;
    public final KeyPair keyPair;

    public FingerprintAuthenticator(Context context) {
        this.context = context;
        try {
            // Each instance makes its own pair, so two authenticators sign with different keys.
            keyPair = KeyPairGenerator.getInstance("EC").generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the sensor; false when the key can't be used (no fingerprint enrolled any more). */
    @SuppressWarnings("deprecation")
    public boolean authenticate(byte[] challenge, FingerprintCancellationSignal signal, FingerprintAuthenticationCallback callback) {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // With no fingerprint service or no enrolled finger, this returns false without touching
        // the callback.
        if (manager == null || !manager.hasEnrolledFingerprints()) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            // A fresh Signature is made on each call and bound to the private key before the
            // sensor starts.
            signature.initSign(keyPair.getPrivate());
            // Set before authenticate, so the success callback finds the challenge it signs.
            callback.challenge = challenge;
            manager.authenticate(new FingerprintManager.CryptoObject(signature), signal.signal, 0, callback, null);
            return true;
        } catch (Exception e) {
            // Any failure while setting up returns false.
            return false;
        }
    }
}
