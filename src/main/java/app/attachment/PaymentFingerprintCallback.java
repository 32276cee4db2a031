/*
 * Routes fingerprint events and payment results for a payment flow. Authentication error, failure
 * and help events go straight to the wrapped callback. A successful fingerprint puts the
 * controller's sheet into a verifying state with progress shown. A later error clears that state
 * and picks a lockout, verification error handling or an error dialog by code, while a transaction
 * success locks the sheet, completes the payment and then reports success to the wrapped callback.
 */
package app.attachment;

import com.Business3.R;
import com.lanvedor.authentication.FingerprintBottomSheet;
import com.lanvedor.payments.ui.BrazilPaymentActivity;

import java.security.Signature;

public class PaymentFingerprintCallback
    implements FingerprintAuthCallback, PaymentFingerprintListener
{

    /**
     * Supplies the loading dialog, fingerprint sheet and flow context the result callbacks act on.
     */
    public final PaymentFingerprintController controller;
    /**
     * Receives the authentication events unchanged, and a success report after the transaction
     * succeeds.
     */
    public final FingerprintAuthCallback callback;

    public PaymentFingerprintCallback(PaymentFingerprintController paymentfingerprintcontroller, FingerprintAuthCallback fingerprintauthcallback)
    {
        controller = paymentfingerprintcontroller;
        callback = fingerprintauthcallback;
    }

    @Override
    public void onAuthenticationError(int code, CharSequence message)
    {
        callback.onAuthenticationError(code, message);
    }

    @Override
    public void onAuthenticationFailed()
    {
        callback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int code, CharSequence message)
    {
        callback.onAuthenticationHelp(code, message);
    }

    @Override
    public void onCryptoObjectReady(Signature signature)
    {
    }

    @Override
    public void onError(PaymentErrorResponse paymenterrorresponse)
    {
        PaymentFingerprintController paymentfingerprintcontroller = controller;
        // Progress is dismissed and verifying cleared before any branch, so every error path
        // leaves the sheet out of the verifying state.
        paymentfingerprintcontroller.loadingDialog.dismissProgress();
        FingerprintBottomSheet sheet = paymentfingerprintcontroller.sheet;
        sheet.verifying = false;
        int code = paymenterrorresponse.code;
        if (code == 1441)
        {
            // Locked out: the retry delay comes in seconds
            sheet.showLockout(paymenterrorresponse.retryAfterSeconds * 1000L);
            return;
        }
        PaymentFlowContext paymentflowcontext = paymentfingerprintcontroller.flowContext;
        BrazilPaymentActivity activity = paymentflowcontext.activity;
        PaymentErrorDialogFactory errorDialogFactory = new PaymentErrorDialogFactory(activity.locale, activity.paymentsGatingManager);
        // Code 454 records a mapped error only when details exist and the mapper accepts them,
        // then hands off to verification error handling instead of a dialog.
        if (code == 454)
        {
            PaymentErrorDetails details = paymenterrorresponse.details;
            if (details != null)
            {
                PaymentErrorMapper errorMapper = PaymentErrorMapper.fromDetails(details);
                if (errorMapper != null)
                {
                    activity.errorTracker.track(errorMapper);
                }
            }
            BrazilPaymentActivity.onVerificationError(activity, paymentflowcontext.sheet);
            return;
        }
        // Any other code shows a dialog built from the code and receiver's display name, with
        // retry, dismiss and cancel listeners on the flow's sheet.
        String receiverName = activity.contactNames.getDisplayName(activity.contacts.getContact(activity.receiverJid), -1, false);
        FingerprintBottomSheet flowSheet = paymentflowcontext.sheet;
        errorDialogFactory.create(activity, code, receiverName, new PaymentErrorRetryListener(paymentflowcontext, flowSheet), new PaymentErrorDismissListener(flowSheet), new PaymentErrorCancelListener(paymentflowcontext, flowSheet)).show();
    }

    @Override
    public void onFingerprintSucceeded(byte signed[])
    {
        PaymentFingerprintController paymentfingerprintcontroller = controller;
        // Only marks the sheet as verifying and shows progress, which onError or
        // onTransactionSuccess later dismisses.
        paymentfingerprintcontroller.sheet.verifying = true;
        paymentfingerprintcontroller.loadingDialog.showProgress(R.string.payment_verifying);
    }

    @Override
    public void onTransactionSuccess(String transactionId)
    {
        PaymentFingerprintController paymentfingerprintcontroller = controller;
        paymentfingerprintcontroller.loadingDialog.dismissProgress();
        FingerprintBottomSheet sheet = paymentfingerprintcontroller.sheet;
        // The sheet is made non-cancelable and both buttons disabled before the payment completes,
        // so the user cannot back out or press again.
        sheet.setCancelable(false);
        sheet.secondaryButton.setEnabled(false);
        sheet.primaryButton.setEnabled(false);
        PaymentFlowContext flowContext = paymentfingerprintcontroller.flowContext;
        BrazilPaymentActivity.completePayment(flowContext.activity, flowContext.paymentState, flowContext.requestDetails, flowContext.transactionDetails, transactionId, flowContext.paymentSource);
        // Success reaches the wrapped callback only after completePayment has run, with a null
        // signature.
        callback.onFingerprintSucceeded(null);
    }
}
