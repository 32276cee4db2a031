package app.attachment;

/** Reads the payment server's answers. */
public class PaymentIqResponseListener {
}
