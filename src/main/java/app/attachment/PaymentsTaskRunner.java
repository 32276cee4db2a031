package app.attachment;

/** Runs payments work off the main thread. */
public interface PaymentsTaskRunner {
}
