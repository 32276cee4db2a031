/*
 * Runs a fingerprint prompt for a payment. authenticate stops at the lockout view while a stored
 * lockout is still running; otherwise it builds a challenge from a seconds timestamp, plus payer
 * and account ids depending on the coordinator's type, and starts the fingerprint manager with it.
 * The resulting signature arrives through setSignature and is passed to the callback on confirm;
 * cancel only notifies the callback.
 */
package app.attachment;

import android.app.AlertDialog;

import com.Business3.R;
import com.lanvedor.authentication.FingerprintBottomSheet;

public class PaymentFingerprintPrompt extends FingerprintPromptBase
{

    public final ActivityHost activity;
    public final FingerprintBottomSheet sheet;
    /**
     * Null until setSignature is called, so a confirm before then passes null to the callback.
     */
    public byte signature[];
    public final Clock clock;
    public final PaymentFingerprintCoordinator coordinator;
    public final PaymentPinCallback callback;
    public final PaymentPinPrefs pinPrefs;

    public PaymentFingerprintPrompt(Clock clock, PaymentPinPrefs paymentpinprefs, ActivityHost activityhost, FingerprintBottomSheet fingerprintbottomsheet, PaymentFingerprintCoordinator paymentfingerprintcoordinator, PaymentPinCallback paymentpincallback)
    {
        this.clock = clock;
        pinPrefs = paymentpinprefs;
        activity = activityhost;
        sheet = fingerprintbottomsheet;
        coordinator = paymentfingerprintcoordinator;
        callback = paymentpincallback;
    }

    @Override
    public void onConfirm()
    {
        // The sheet becomes cancelable before the callback runs and is dismissed only after it
        // returns.
        sheet.setCancelable(true);
        callback.onAuthenticated(signature);
        sheet.dismiss();
    }

    @Override
    public void onCancel()
    {
        callback.onCancelled();
    }

    @Override
    public void authenticate(FingerprintCancellationSignal fingerprintcancellationsignal, FingerprintAuthCallback fingerprintauthcallback)
    {
        // The lockout end is stored in seconds and scaled to compare with the millisecond clock,
        // so 1000 becomes 1000000. An end at or before now lets authentication proceed; the sheet
        // is given the time left, as the server's lockout gives it.
        long lockoutEndMillis = pinPrefs.getLockoutEndSeconds() * 1000L;
        if (lockoutEndMillis > clock.currentTimeMillis())
        {
            sheet.showLockout(lockoutEndMillis - clock.currentTimeMillis());
            return;
        }
        // Wraps this prompt and the caller's callback; both the authentication callback and the
        // error dialog's OK listener receive it.
        FingerprintPromptCallback fingerprintpromptcallback = new FingerprintPromptCallback(this, fingerprintauthcallback);
        // Milliseconds are truncated to whole seconds, e.g. 12345678 becomes 12345; the same value
        // is signed into the challenge and given to the authentication callback.
        long timestampSeconds = coordinator.timeSource.currentTimeMillis() / 1000L;
        byte challenge[];
        if (coordinator instanceof PaymentFingerprintCoordinatorV1)
        {
            challenge = FingerprintSignatureGenerator.generate(((PaymentFingerprintCoordinatorV1)coordinator).payerId, timestampSeconds);
        } else
        if (coordinator instanceof PaymentFingerprintCoordinatorV2)
        {
            PaymentFingerprintCoordinatorV2 coordinatorV2 = (PaymentFingerprintCoordinatorV2)coordinator;
            challenge = FingerprintSignatureGenerator.generate(coordinatorV2.payerId, timestampSeconds, coordinatorV2.accountId);
        } else
        {
            // A coordinator of neither type signs the timestamp alone.
            challenge = FingerprintSignatureGenerator.generate(timestampSeconds);
        }
        // A failed start means the signing key was invalidated
        if (!coordinator.fingerprintManager.authenticate(challenge, fingerprintcancellationsignal, new FingerprintAuthenticationCallback(coordinator, fingerprintpromptcallback, timestampSeconds)))
        {
            // The sheet is dismissed allowing state loss, and the non-cancelable dialog can only
            // be left through OK, whose listener gets the prompt callback.
            sheet.dismissAllowingStateLoss();
            (new AlertDialog.Builder(activity)).setTitle(R.string.payments_biometric_invalidated_key_title).setMessage(R.string.payments_biometric_invalidated_key_error).setPositiveButton(R.string.ok, new PaymentDialogOkListener(fingerprintpromptcallback)).setCancelable(false).show();
        }
    }

    @Override
    public void setSignature(byte signature[])
    {
        this.signature = signature;
    }
}
