package app.attachment;

/** A merchant's payments account set-up. */
public class PaymentMerchantAccountSetup {
}
