package app.attachment;

/** Payments helpers of a country. */
public interface PaymentsHelper {
}
