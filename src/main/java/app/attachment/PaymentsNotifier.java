package app.attachment;

/** Payment notifications. */
public interface PaymentsNotifier {
}
