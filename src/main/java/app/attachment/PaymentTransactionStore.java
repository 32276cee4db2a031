package app.attachment;

/** The transactions kept on the device. */
public class PaymentTransactionStore {
}
