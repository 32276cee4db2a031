package app.attachment;

/** Answers a payment request through the payment server. */
public class PaymentRequestActionHelper {
    public final PaymentsActionManager actionManager;
    public final ContactManager meManager;

    public PaymentRequestActionHelper(PaymentsActionManager actionManager, ContactManager meManager) {
        this.actionManager = actionManager;
        this.meManager = meManager;
    }

    /** Pays the request; the new state of the transaction, or null when the server refused. */
    public PaymentTransactionInfo accept(PaymentTransactionInfo request) {
        // Pays as this device's own user. A null result means the server refused, so callers must
        // check it before use.
        return actionManager.acceptRequest(meManager.getMyJid().getRawString(), request.id);
    }
}
