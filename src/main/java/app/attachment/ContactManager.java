package app.attachment;

import com.lanvedor.jid.UserJid;

/** Knows the signed-in business ("me"). */
public class ContactManager {
    public final UserJid myJid;

    public ContactManager(UserJid myJid) {
        this.myJid = myJid;
    }

    public UserJid getMyJid() {
        return myJid;
    }

    public boolean isMeJid(UserJid jid) {
        return jid != null && myJid.getRawString().equals(jid.getRawString());
    }

    /** The name shown for a contact: its address here, as the app keeps no address book yet. */
    public String getContact(UserJid jid) {
        return jid.getRawString();
    }
}
