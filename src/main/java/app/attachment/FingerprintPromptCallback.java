package app.attachment;

/** Keeps the signed challenge on the prompt and confirms it once the sheet's listener has it. */
public class FingerprintPromptCallback implements FingerprintAuthCallback {
    public final FingerprintPromptBase prompt;
    public final FingerprintAuthCallback callback;

    /**
     * onCryptoObjectReady is not overridden, so the wrapped listener never receives it.
     */
    public FingerprintPromptCallback(FingerprintPromptBase prompt, FingerprintAuthCallback callback) {
        this.prompt = prompt;
        this.callback = callback;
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

    @Override
    public void onFingerprintSucceeded(byte[] signed) {
        // The order matters: the prompt holds the signature before the listener hears of it, and
        // it confirms only after.
        prompt.setSignature(signed);
        callback.onFingerprintSucceeded(signed);
        // Confirmation happens only here; errors and unrecognised fingers are passed on without
        // confirming.
        prompt.onConfirm();
    }
}
