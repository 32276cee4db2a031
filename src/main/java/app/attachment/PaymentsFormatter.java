package app.attachment;

/** Formats payment texts. */
public interface PaymentsFormatter {
}
