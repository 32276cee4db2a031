package app.attachment;

/** The payments account. */
public interface PaymentsAccountManager {
}
