package app.attachment;

/** The expressive backgrounds downloaded for payments. */
public class PaymentBackgroundRepository {
}
