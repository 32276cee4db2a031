package app.attachment;

/** Payments data kept on the device. */
public interface PaymentsStore {
}
