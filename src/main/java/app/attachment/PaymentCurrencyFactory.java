package app.attachment;

/** The currencies payments are made in. */
public class PaymentCurrencyFactory {
}
