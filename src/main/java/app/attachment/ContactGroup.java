package app.attachment;

import java.util.ArrayList;
import java.util.List;

/** One phone-book entry with all its numbers. */
public class ContactGroup {
    public final String name;
    public final List<Contact> contacts = new ArrayList<>();

    public ContactGroup(String name) {
        this.name = name;
    }

    public Contact getContact() {
        // The first number added stands for the entry; an empty group throws.
        return contacts.get(0);
    }
}
