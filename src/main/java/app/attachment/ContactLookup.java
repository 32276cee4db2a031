package app.attachment;

import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

/** The app's contacts by address, from the phone book (ContactManager). */
public class ContactLookup {
    public final ContactManager contactManager;

    public ContactLookup(ContactManager contactManager) {
        this.contactManager = contactManager;
    }

    public Contact getContact(Jid jid) {
        // Other address types are rebuilt as a UserJid from their raw string before the lookup.
        return contactManager.getContact(jid instanceof UserJid ? (UserJid) jid : new UserJid(jid.getRawString()));
    }

    /** The contact of a chat, or null for no chat. */
    public Contact getContactForJid(Jid jid) {
        return jid == null ? null : getContact(jid);
    }
}
