package app.attachment;

/** The names the app shows for contacts. */
public class ContactNames {
}
