package app.attachment;

/** The payments events a country's payments log. */
public interface PaymentsAnalytics {
}
