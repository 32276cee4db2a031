package app.attachment;

/** The payments data kept on the device. */
public class PaymentStore {
}
