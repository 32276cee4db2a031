package app.attachment;

/** A row of the contact picker's list. */
public class ContactRow {
    public final Contact contact;

    public ContactRow(Contact contact) {
        this.contact = contact;
    }

    public Contact getContact() {
        return contact;
    }
}
