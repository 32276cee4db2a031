package app.attachment;

import java.security.Signature;

/** A fingerprint authentication's events; each listener overrides those it needs. */
public interface FingerprintAuthCallback {
    /**
     * Every default is a no-op, so an event a listener does not override is dropped.
     */
    default void onAuthenticationError(int code, CharSequence message) {
    }

    default void onAuthenticationFailed() {
    }

    default void onAuthenticationHelp(int code, CharSequence message) {
    }

    /**
     * Called before the challenge is signed with this signature.
     */
    default void onCryptoObjectReady(Signature signature) {
    }

    /** The signed challenge; null once the payment it confirmed is done. */
    default void onFingerprintSucceeded(byte[] signed) {
    }
}
