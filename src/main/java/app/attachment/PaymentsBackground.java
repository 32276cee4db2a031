package app.attachment;

/** The expressive backgrounds a payment can be sent with. */
public interface PaymentsBackground {
}
