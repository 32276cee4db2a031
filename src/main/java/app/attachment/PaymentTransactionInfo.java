package app.attachment;

/** A payment as the payments server holds it; a change is a new object from the server. */
public class PaymentTransactionInfo {
    /**
     * The adapters compare these codes by value. REQUESTED changes the people row label, and
     * FAILED shows the status error text.
     */
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_REQUESTED = 2;
    public static final int STATUS_FAILED = 3;

    public final String id;
    public final String senderJid;
    public final String receiverJid;
    public final PaymentAmount amount;
    public final String note;
    public final int status;
    /**
     * Milliseconds since the epoch, the form the date and time formatters take.
     */
    public final long timeMillis;

    public PaymentTransactionInfo(String id, String senderJid, String receiverJid, PaymentAmount amount, String note, int status, long timeMillis) {
        this.id = id;
        this.senderJid = senderJid;
        this.receiverJid = receiverJid;
        this.amount = amount;
        this.note = note;
        this.status = status;
        this.timeMillis = timeMillis;
    }
}
