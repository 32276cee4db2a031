package app.attachment;

/** The names the app shows for contacts. */
public class ContactNames {
    /** No address book yet: the contact as ContactManager gives it. */
    public String getDisplayName(String contact, int maxLength, boolean shortName) {
        return contact;
    }
}
