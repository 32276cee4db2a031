package app.attachment;

/** The app's contact cache; effect processors take it. */
public class ContactCache {
}
