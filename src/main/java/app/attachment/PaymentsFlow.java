package app.attachment;

/** A country's send-money flow. */
public interface PaymentsFlow {
}
