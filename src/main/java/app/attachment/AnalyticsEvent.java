package app.attachment;

/** An invite screen's usage event. */
public class AnalyticsEvent {
    /**
     * AnalyticsLogger sends all four fields, with the event type first.
     */
    public int eventType;
    public int entryPoint;
    public boolean hasMultiplePhoneNumbers;
    public boolean selectionDialogShown;
}
