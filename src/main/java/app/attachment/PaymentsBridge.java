package app.attachment;

/** Calls from payments into the rest of the app. */
public interface PaymentsBridge {
}
