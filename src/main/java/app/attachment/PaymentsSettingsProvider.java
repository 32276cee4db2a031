package app.attachment;

/** The payments settings screen's rows. */
public interface PaymentsSettingsProvider {
}
