package app.attachment;

/** Logs payment transactions. */
public interface TransactionLogger {
}
