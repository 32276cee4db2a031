package app.attachment;

/** The kinds of payment method a country accepts. */
public interface PaymentMethodRegistry {
}
