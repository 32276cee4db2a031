package app.attachment;

/** The app's contacts, as the catalog footers receive them. */
public class ClockSource {
}
