package app.attachment;

/** A contact's payments details. */
public class ContactPaymentInfo {
}
