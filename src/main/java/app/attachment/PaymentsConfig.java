package app.attachment;

/** A country's payments settings. */
public class PaymentsConfig {
}
