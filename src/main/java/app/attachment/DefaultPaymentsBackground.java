package app.attachment;

/** Payments without expressive backgrounds. */
public class DefaultPaymentsBackground implements PaymentsBackground {
    public DefaultPaymentsBackground(AbProps abProps, WhatsAppLocale locale, PaymentBackgroundRepository repository) {
    }
}
