package app.attachment;

/** An amount as the country writes it, e.g. "R$ 25,00". */
public class FormattedPaymentAmount {
    public final String text;

    public FormattedPaymentAmount(String text) {
        // Stored as given; it is never parsed.
        this.text = text;
    }
}
