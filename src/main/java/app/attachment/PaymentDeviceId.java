package app.attachment;

/** This device's id for the payment server. */
public class PaymentDeviceId {
}
