package app.attachment;

/** A condition on the payments account (eligible, set up, ...). */
public class PaymentsFilter {
}
