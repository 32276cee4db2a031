package app.attachment;

import android.app.AlertDialog;

import com.Business3.R;
import com.lanvedor.authentication.FingerprintBottomSheet;

/**
 * Checks the stored lockout, builds a time-stamped challenge for the coordinator's variant, and
 * starts fingerprint authentication with it.
 */
public class PaymentFingerprintPrompt extends FingerprintPromptBase
{

    public final ActivityHost activity;
    public final FingerprintBottomSheet sheet;
    /**
     * Set through setSignature and handed over in onConfirm. It stays null if never set.
     */
    public byte signature[];
    public final ChatContext clock;
    public final PaymentFingerprintCoordinator coordinator;
    public final PaymentPinCallback callback;
    public final PaymentPinPrefs pinPrefs;

    public PaymentFingerprintPrompt(ChatContext chatcontext, PaymentPinPrefs paymentpinprefs, ActivityHost activityhost, FingerprintBottomSheet fingerprintbottomsheet, PaymentFingerprintCoordinator paymentfingerprintcoordinator, PaymentPinCallback paymentpincallback)
    {
        clock = chatcontext;
        pinPrefs = paymentpinprefs;
        activity = activityhost;
        sheet = fingerprintbottomsheet;
        coordinator = paymentfingerprintcoordinator;
        callback = paymentpincallback;
    }

    @Override
    public void onConfirm()
    {
        // Order kept: the sheet call with true runs before the callback receives the signature,
        // and the other sheet call runs after it.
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
        long l = pinPrefs.getLockoutEndSeconds() * 1000L;
        if (l > clock.currentTimeMillis())
        {
            sheet.showLockout(l - clock.currentTimeMillis());
            return;
        }
        PaymentFingerprintCoordinator paymentfingerprintcoordinator = coordinator;
        FingerprintPromptCallback fingerprintpromptcallback = new FingerprintPromptCallback(this, fingerprintauthcallback);
        // Whole seconds, for example 1234567 ms becomes 1234. The same value goes to the generator
        // and to the authentication callback.
        long l1 = paymentfingerprintcoordinator.timeSource.currentTimeMillis() / 1000L;
        byte abyte0[];
        if (paymentfingerprintcoordinator instanceof PaymentFingerprintCoordinatorV1)
        {
            abyte0 = FingerprintSignatureGenerator.generate(((PaymentFingerprintCoordinatorV1)paymentfingerprintcoordinator).payerId, l1);
        } else
        if (paymentfingerprintcoordinator instanceof PaymentFingerprintCoordinatorV2)
        {
            PaymentFingerprintCoordinatorV2 paymentfingerprintcoordinatorv2 = (PaymentFingerprintCoordinatorV2)paymentfingerprintcoordinator;
            abyte0 = FingerprintSignatureGenerator.generate(paymentfingerprintcoordinatorv2.payerId, l1, paymentfingerprintcoordinatorv2.accountId);
        } else
        {
            abyte0 = FingerprintSignatureGenerator.generate(l1);
        }
        // A failed start means the signing key was invalidated
        if (!paymentfingerprintcoordinator.fingerprintManager.authenticate(abyte0, fingerprintcancellationsignal, new FingerprintAuthenticationCallback(paymentfingerprintcoordinator, fingerprintpromptcallback, l1)))
        {
            sheet.dismissAllowingStateLoss();
            (new AlertDialog.Builder(activity)).setTitle(R.string.payments_biometric_invalidated_key_title).setMessage(R.string.payments_biometric_invalidated_key_error).setPositiveButton(R.string.ok, new PaymentDialogOkListener(fingerprintpromptcallback)).setCancelable(false).show();
        }
    }

    @Override
    public void setSignature(byte abyte0[])
    {
        signature = abyte0;
    }
}
