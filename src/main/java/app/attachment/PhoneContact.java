package app.attachment;

/** One number of the phone book, to pick whether or not it is on the app. */
public class PhoneContact extends Contact {
    public final String name;

    public PhoneContact(long phoneContactId, String name, String number) {
        // The base gets null as its last argument; the name is kept here as well.
        super(phoneContactId, name, number, null);
        this.name = name;
    }
}
