package app.attachment;

/** A country's payments data for a contact. */
public class ContactInfoCountryData {
}
