package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.Comparator;

/** Orders the people sharing: the user first, then by the name the app shows. */
public class LocationComparator implements Comparator<LocationUpdate> {
    public final ContactManager contactManager;
    public final ContactLookup contacts;
    public final ContactNames names;

    public LocationComparator(ContactManager contactManager, ContactLookup contacts, ContactNames names) {
        this.contactManager = contactManager;
        this.contacts = contacts;
        this.names = names;
    }

    @Override
    public int compare(LocationUpdate first, LocationUpdate second) {
        // The user's own entry sorts before anyone else's. When both or neither are the user,
        // names decide.
        boolean me = contactManager.isMeJid(new UserJid(first.jid));
        if (me != contactManager.isMeJid(new UserJid(second.jid))) {
            return me ? -1 : 1;
        }
        // This comparison ignores case but not locale. Equal names compare as 0, which leaves
        // their order to the sort.
        return getName(first.jid).compareToIgnoreCase(getName(second.jid));
    }

    public String getName(String jid) {
        return names.getDisplayName(contacts.getContact(new UserJid(jid)), -1, false);
    }
}
