package app.attachment;

/** A country's payments colours and art. */
public class PaymentsTheme {
}
