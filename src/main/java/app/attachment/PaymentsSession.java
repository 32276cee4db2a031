package app.attachment;

/** A signed-in payments session. */
public class PaymentsSession {
}
