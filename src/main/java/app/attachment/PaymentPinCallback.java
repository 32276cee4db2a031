package app.attachment;

/** The payment flow's side of a PIN or fingerprint confirmation. */
public interface PaymentPinCallback {
    /**
     * signature is the signed challenge. onCancelled means no signature was produced.
     */
    void onAuthenticated(byte[] signature);

    void onCancelled();
}
