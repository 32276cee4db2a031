package app.attachment;

/** The country's payments services, by name. */
public interface PaymentsRegistry {
}
