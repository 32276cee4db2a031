package com.lanvedor.payments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.Business3.R;
import com.lanvedor.authentication.FingerprintBottomSheet;
import com.lanvedor.payments.ui.BrazilPaymentActivity;
import com.lanvedor.payments.ui.PaymentTransactionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import app.attachment.AnalyticsLogger;
import app.attachment.BusinessApplication;
import app.attachment.FingerprintAuthenticator;
import app.attachment.PaymentTransactionInfo;
import server.BusinessServer;
import server.PaymentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fingerprint payment tests against the fake payment server. Each case sets up a different server
 * answer and checks what the sheet or activity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BrazilPaymentActivityTest {
    static final String ME = BusinessApplication.SIGNED_IN_JID;
    static final String CUSTOMER = "15550111@s.business";
    BusinessApplication app;
    BusinessServer businessServer;
    PaymentServer server;
    ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        app = (BusinessApplication) RuntimeEnvironment.getApplication();
        businessServer = app.get(BusinessServer.class);
        server = businessServer.payments;
        server.receivers.add(CUSTOMER);
        // The server holds the public half of the app's fingerprint key pair so it can verify the
        // signed confirmation.
        server.fingerprintKeys.put(ME, app.get(FingerprintAuthenticator.class).keyPair.getPublic());
        sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        // One enrolled fingerprint lets the sheet offer the sensor.
        sensor.setDefaultFingerprints(1);
    }

    BrazilPaymentActivity open() {
        // The amount extra is the string "2500", which arrives at the server as 2500 cents.
        Intent intent = new Intent(app, BrazilPaymentActivity.class).putExtra("receiver_jid", CUSTOMER).putExtra("amount", "2500");
        return Robolectric.buildActivity(BrazilPaymentActivity.class, intent).setup().get();
    }

    FingerprintBottomSheet pay(BrazilPaymentActivity activity) {
        activity.findViewById(R.id.pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FingerprintBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("fingerprint");
    }

    /** The sheet shows a lockout of at most the server's 30 seconds (the test's run takes some of them). */
    void assertLockout(FingerprintBottomSheet sheet) {
        String shown = sheet.statusText.getText().toString();
        // Stripping every non-digit leaves the seconds count. The text must then equal the plural
        // string for that count.
        int left = Integer.parseInt(shown.replaceAll("\\D", ""));
        assertTrue(left > 0 && left <= 30);
        assertEquals(app.getResources().getQuantityString(R.plurals.fingerprint_lockout, left, left), shown);
    }

    @Test
    public void fingerprintPaymentConfirmation() {
        BrazilPaymentActivity activity = open();
        FingerprintBottomSheet sheet = pay(activity);
        assertEquals(app.getString(R.string.fingerprint_touch_sensor), sheet.statusText.getText().toString());

        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();

        // The first payment accepted by the fake server is expected under the id "txn-1".
        PaymentTransactionInfo paid = server.transactions.get("txn-1");
        assertEquals(CUSTOMER, paid.receiverJid);
        assertEquals(2500, paid.amount.cents);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentTransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("txn-1", details.getStringExtra("transaction_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedConfirmations() {
        // Locked out by the server: the lockout shows and is kept, so the next try is refused on the phone
        server.lockoutEnds.put(ME, System.currentTimeMillis() / 1000 + 30);
        BrazilPaymentActivity activity = open();
        FingerprintBottomSheet sheet = pay(activity);
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertLockout(sheet);
        // the time left, not the lockout's end
        assertLockout(pay(activity));
        assertTrue(server.transactions.isEmpty());

        // Signature the server can't verify: tracked, and the PIN is asked for
        server.lockoutEnds.clear();
        // The lockout the phone kept from the first case must be cleared as well, or this attempt
        // is refused before reaching the server.
        app.get(app.attachment.PaymentPinPrefs.class).setLockoutEndSeconds(0);
        // With no public key stored, the server cannot verify the signature.
        server.fingerprintKeys.clear();
        pay(activity);
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(businessServer.analyticsEvents.contains("1700 [invalid_signature]"));
        assertEquals(app.getString(R.string.payments_fingerprint_not_verified), ShadowToast.getTextOfLatestToast());

        // A receiver without payments: a dialog names them
        server.fingerprintKeys.put(ME, app.get(FingerprintAuthenticator.class).keyPair.getPublic());
        // With no registered receivers, the customer cannot receive payments.
        server.receivers.clear();
        pay(activity);
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog names the receiver by the number part of the JID.
        assertEquals(app.getString(R.string.payments_receiver_cannot_receive, "15550111"), shadowOf(dialog).getMessage().toString());
        assertTrue(server.transactions.isEmpty());
    }
}
