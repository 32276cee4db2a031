package app.attachment;

/** Starts and stops payments work with the app. */
public class PaymentsLifecycleManager {
}
