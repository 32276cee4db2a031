package app.attachment;

/** The payments country of the account. */
public interface PaymentsCountryProvider {
}
