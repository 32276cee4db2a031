package app.attachment;

/** The names the app shows for contacts. */
public class ContactNames {
    /** The phone-book name, or the number when the contact has none. */
    public static Object getDisplayName(ContactNames names, Contact contact) {
        return contact.name != null ? contact.name : ContactDisplayNames.getDisplayNumber(contact);
    }
}
