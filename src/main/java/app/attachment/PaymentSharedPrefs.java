package app.attachment;

/** The payments settings kept on the device. */
public class PaymentSharedPrefs {
}
