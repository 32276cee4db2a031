package app.attachment;

import com.lanvedor.authentication.FingerprintBottomSheet;

/** Sends a payment once its fingerprint confirmation is signed; the answer goes to its callback. */
public class PaymentFingerprintController implements PaymentPinCallback {
    public final PaymentActivityBase loadingDialog;
    public final FingerprintBottomSheet sheet;
    public final PaymentFlowContext flowContext;
    public final PaymentFingerprintCoordinatorV1 coordinator;
    public final PaymentFingerprintCallback callback;

    public PaymentFingerprintController(PaymentFlowContext flowContext, PaymentFingerprintCoordinatorV1 coordinator) {
        this.flowContext = flowContext;
        this.coordinator = coordinator;
        // The payment screen itself shows and dismisses the progress dialog.
        loadingDialog = flowContext.activity;
        sheet = flowContext.sheet;
        // The sheet hears the sensor's events through this callback
        callback = new PaymentFingerprintCallback(this, sheet);
    }

    @Override
    public void onAuthenticated(byte[] signature) {
        // signedAt must be the time the signature covered, because the server rebuilds the
        // challenge from it. The answer arrives on callback.
        flowContext.activity.paymentsActionManager.sendPayment(coordinator.payerId, flowContext.transactionDetails, coordinator.signedAt, signature, callback);
    }

    @Override
    public void onCancelled() {
        // Only the spinner goes. The sheet and the payment screen stay.
        loadingDialog.dismissProgress();
    }
}
