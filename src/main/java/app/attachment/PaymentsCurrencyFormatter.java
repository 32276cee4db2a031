package app.attachment;

/** Formats a currency's amounts. */
public interface PaymentsCurrencyFormatter {
}
