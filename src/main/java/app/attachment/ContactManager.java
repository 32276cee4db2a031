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
}
