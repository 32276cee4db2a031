package app.attachment;

/** Which transactions to load: the account's. */
public class PaymentTransactionRequest {
    public final String jid;

    /**
     * The account whose transactions are loaded.
     */
    public PaymentTransactionRequest(String jid) {
        this.jid = jid;
    }
}
