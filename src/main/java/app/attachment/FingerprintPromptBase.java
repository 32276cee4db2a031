package app.attachment;

/** What a fingerprint sheet asks of the flow that opened it. */
public abstract class FingerprintPromptBase {
    public abstract void authenticate(FingerprintCancellationSignal signal, FingerprintAuthCallback callback);

    /**
     * Receives the signed challenge before onConfirm is called.
     */
    public abstract void setSignature(byte[] signature);

    public abstract void onConfirm();

    public abstract void onCancel();
}
