package app.attachment;

import android.content.Context;

import java.util.List;

import server.BusinessServer;
import server.PaymentServer;

/** Sends the app's payments requests to the payment server; a null answer means no connection. */
public class PaymentsActionManager {
    public final Context context;
    public final BusinessServer server;

    public PaymentsActionManager(Context context, BusinessServer server) {
        this.context = context;
        this.server = server;
    }

    /**
     * Only this read checks connectivity first. When offline it returns null without calling the
     * server.
     */
    public List<PaymentTransactionInfo> getTransactions(String jid) {
        return Connectivity.isConnected(context) ? server.payments.getTransactions(jid) : null;
    }

    public PaymentTransactionInfo getTransaction(String id) {
        return server.payments.getTransaction(id);
    }

    public List<String> getCards(String jid) {
        return server.payments.getCards(jid);
    }

    public String getPayoutBank(String jid) {
        return server.payments.getPayoutBank(jid);
    }

    public boolean isPayoutBankVerified(String jid) {
        return server.payments.isBankVerified(jid);
    }

    public List<PaymentTransactionInfo> getPayouts(String jid) {
        return server.payments.getPayouts(jid);
    }

    /**
     * Returns the server's answer as is.
     */
    public PaymentTransactionInfo acceptRequest(String payerJid, String id) {
        return server.payments.acceptRequest(payerJid, id);
    }

    /** Sends a fingerprint-signed payment and hands the answer to the listener. */
    public void sendPayment(String payerId, PaymentTransactionInfo payment, long signedAt, byte[] signature, PaymentFingerprintListener listener) {
        // Offline is reported as code -1 with zero retry delay and no details, without reaching
        // the server.
        if (!Connectivity.isConnected(context)) {
            listener.onError(new PaymentErrorResponse(-1, 0, null));
            return;
        }
        PaymentServer.Answer answer = server.payments.pay(payerId, payment.receiverJid, payment.amount, payment.note, signedAt, signature);
        // Only PaymentServer.OK counts as success. Any other code goes to onError with the
        // server's retry delay, and details are added only when the server gave a reason.
        if (answer.code == PaymentServer.OK) {
            listener.onTransactionSuccess(answer.transactionId);
        } else {
            listener.onError(new PaymentErrorResponse(answer.code, answer.retryAfterSeconds, answer.reason == null ? null : new PaymentErrorDetails(answer.reason)));
        }
    }
}
