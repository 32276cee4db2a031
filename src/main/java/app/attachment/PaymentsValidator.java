package app.attachment;

/** Checks payment input. */
public interface PaymentsValidator {
}
