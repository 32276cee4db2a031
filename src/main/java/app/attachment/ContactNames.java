package app.attachment;

/** The names the app shows for contacts. */
public class ContactNames {
    public static Object getDisplayName(ContactNames names, Contact contact) {
        return names.getDisplayName(contact, -1, false);
    }

    /** The phone-book name, or the number when the contact has none. */
    public String getDisplayName(Contact contact, int format, boolean shortName) {
        return contact.name != null ? contact.name : ContactDisplayNames.getDisplayNumber(contact);
    }
}
