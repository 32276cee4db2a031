package app.attachment;

/** A country's payments keys and signing. */
public interface PaymentsCrypto {
}
