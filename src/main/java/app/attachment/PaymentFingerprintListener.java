package app.attachment;

/** The payment server's answer to a fingerprint-confirmed payment. */
public interface PaymentFingerprintListener {
    void onError(PaymentErrorResponse response);

    /**
     * transactionId is the server's id for the completed payment.
     */
    void onTransactionSuccess(String transactionId);
}
