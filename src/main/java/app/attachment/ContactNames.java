package app.attachment;

/** The names the app shows for contacts. */
public class ContactNames {
    /** No address book yet: the contact as ContactManager gives it. */
    public String getDisplayName(String contact, int maxLength, boolean shortName) {
        return contact;
    }

    /** The contact's name, or its phone number when the device has no name for it. */
    public String getDisplayName(Contact contact, int maxLength, boolean shortName) {
        return contact.displayName != null ? contact.displayName : "+" + contact.jid.getRawString().split("@")[0];
    }

    public String getDisplayName(Contact contact, int maxLength) {
        return getDisplayName(contact, maxLength, false);
    }

    public String getFullDisplayName(Contact contact, int maxLength, boolean shortName) {
        return getDisplayName(contact, maxLength, shortName);
    }
}
