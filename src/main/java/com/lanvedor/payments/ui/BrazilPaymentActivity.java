package com.lanvedor.payments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.Business3.R;
import com.lanvedor.authentication.FingerprintBottomSheet;
import com.lanvedor.jid.UserJid;

import app.attachment.AbProps;
import app.attachment.Clock;
import app.attachment.ContactManager;
import app.attachment.ContactNames;
import app.attachment.FingerprintAuthenticator;
import app.attachment.PaymentActivityBase;
import app.attachment.PaymentAmount;
import app.attachment.PaymentErrorTracker;
import app.attachment.PaymentFingerprintController;
import app.attachment.PaymentFingerprintCoordinatorV1;
import app.attachment.PaymentFingerprintPrompt;
import app.attachment.PaymentFlowContext;
import app.attachment.PaymentPinPrefs;
import app.attachment.PaymentTransactionInfo;
import app.attachment.PaymentsActionManager;
import app.attachment.PaymentsExtension;
import app.attachment.WhatsAppLocale;

/** Pays a contact in Brazil, confirmed by fingerprint. Extras: receiver_jid, amount (cents), note. */
public class BrazilPaymentActivity extends PaymentActivityBase {
    public WhatsAppLocale locale;
    public AbProps paymentsGatingManager;
    public PaymentErrorTracker errorTracker;
    public ContactNames contactNames;
    public ContactManager contacts;
    public PaymentsActionManager paymentsActionManager;
    public PaymentsExtension paymentsExtension;
    public PaymentPinPrefs pinPrefs;
    public Clock clock;
    public FingerprintAuthenticator fingerprintAuthenticator;
    public PaymentTransactionInfo payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brazil_payment);
        Intent intent = getIntent();
        // receiverJid belongs to the base class; the screen's name lookup below depends on it.
        receiverJid = new UserJid(intent.getStringExtra("receiver_jid"));
        // amount must be a string of whole cents, with BRL fixed: "1050" is 10.50. A missing or
        // non-numeric extra makes Long.parseLong throw and stops onCreate.
        PaymentAmount amount = new PaymentAmount(Long.parseLong(intent.getStringExtra("amount")), "BRL");
        // Built with no id and zero for the last two values; the sender is always this user's own
        // jid.
        payment = new PaymentTransactionInfo(null, contacts.getMyJid().getRawString(), receiverJid.getRawString(), amount, intent.getStringExtra("note"), 0, 0);
        ((TextView) findViewById(R.id.payment_receiver)).setText(contactNames.getDisplayName(contacts.getContact(receiverJid), -1, false));
        ((TextView) findViewById(R.id.payment_amount)).setText(paymentsExtension.formatPaymentAmount(amount).text);
        // Each tap builds a new sheet and controller.
        findViewById(R.id.pay_button).setOnClickListener(v -> confirmPayment());
    }

    /** Opens the fingerprint sheet for this payment. */
    public void confirmPayment() {
        FingerprintBottomSheet sheet = new FingerprintBottomSheet();
        sheet.pinPrefs = pinPrefs;
        sheet.clock = clock;
        // The flow gets the intent's full extras along with the built payment.
        PaymentFlowContext flow = new PaymentFlowContext(this, sheet, 0, getIntent().getExtras(), payment, "fingerprint");
        // The coordinator is tied to this user's own jid.
        PaymentFingerprintCoordinatorV1 coordinator = new PaymentFingerprintCoordinatorV1(clock, fingerprintAuthenticator, contacts.getMyJid().getRawString());
        PaymentFingerprintController controller = new PaymentFingerprintController(flow, coordinator);
        // Results from the sheet go to the controller's callback.
        sheet.authCallback = controller.callback;
        sheet.prompt = new PaymentFingerprintPrompt(clock, pinPrefs, this, sheet, coordinator, controller);
        sheet.show(getSupportFragmentManager(), "fingerprint");
    }

    /** The server could not verify the fingerprint's signature: the PIN is asked for instead. */
    public static void onVerificationError(BrazilPaymentActivity activity, FingerprintBottomSheet sheet) {
        // Allowing state loss lets the sheet close even after the activity has saved its state.
        sheet.dismissAllowingStateLoss();
        Toast.makeText(activity, R.string.payments_fingerprint_not_verified, Toast.LENGTH_LONG).show();
    }

    /** The payment went through: its details open in place of this screen. */
    public static void completePayment(BrazilPaymentActivity activity, int paymentState, Bundle requestDetails, PaymentTransactionInfo transactionDetails, String transactionId, String paymentSource) {
        // The details screen is found through paymentsExtension and given the transaction id.
        // RESULT_OK is set before finish, so the caller receives it.
        activity.startActivity(new Intent(activity, activity.paymentsExtension.getTransactionDetailsActivity()).putExtra("transaction_id", transactionId));
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
