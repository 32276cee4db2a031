package app.attachment;

import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

/** A contact: its address on the app (when it has one), the name the phone book has for it (null when none) and its number. */
public class Contact {
    public final long phoneContactId;
    public final String displayName;
    public final String number;
    public final Jid jid;
    public boolean isWhatsAppUser;
    public String status;
    public boolean selected;

    public Contact(long phoneContactId, String displayName, String number, UserJid jid) {
        this.phoneContactId = phoneContactId;
        this.displayName = displayName;
        this.number = number;
        this.jid = jid;
        // On the app exactly when an address was given.
        this.isWhatsAppUser = jid != null;
    }

    /** A contact known only by its address: its number is the address's user part. */
    public Contact(Jid jid, String displayName) {
        this.phoneContactId = 0;
        this.displayName = displayName;
        this.number = jid.getRawString().split("@")[0];
        this.jid = jid;
        this.isWhatsAppUser = true;
    }

    public <T extends Jid> T getJid(Class<T> type) {
        return getJidAs(type);
    }

    public <T extends Jid> T getJidAs(Class<T> type) {
        try {
            // Null stays null. An address of another type is rebuilt from its raw string through
            // that type's String constructor. Returns null when that type has no such constructor
            // or the constructor throws.
            return jid == null || type.isInstance(jid) ? type.cast(jid) : type.getConstructor(String.class).newInstance(jid.getRawString());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public Jid getRawJid() {
        return jid;
    }
}
