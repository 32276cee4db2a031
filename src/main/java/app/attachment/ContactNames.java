package app.attachment;

/** The names the app shows for contacts. */
public class ContactNames {
    public static Object getDisplayName(ContactNames names, Contact contact) {
        // The -1 length is ignored by getDisplayName.
        return names.getDisplayName(contact, -1, false);
    }

    /** The phone-book name, or the number when the contact has none. */
    public String getDisplayName(Contact contact, int maxLength, boolean shortName) {
        // maxLength and shortName do not change the result.
        return contact.displayName != null ? contact.displayName : ContactDisplayNames.getDisplayNumber(contact);
    }

    public String getDisplayName(Contact contact, int maxLength) {
        return getDisplayName(contact, maxLength, false);
    }

    public String getFullDisplayName(Contact contact, int maxLength, boolean shortName) {
        return getDisplayName(contact, maxLength, shortName);
    }
}
