package app.attachment;

import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

/** A phone-book contact, with its address on the app when it has one. */
public class Contact {
    public final long phoneContactId;
    public final String name;
    public final String number;
    public final UserJid jid;
    public boolean isWhatsAppUser;
    public String status;
    public boolean selected;

    public Contact(long phoneContactId, String name, String number, UserJid jid) {
        this.phoneContactId = phoneContactId;
        this.name = name;
        this.number = number;
        this.jid = jid;
        this.isWhatsAppUser = jid != null;
    }

    public <T extends Jid> T getJid(Class<T> type) {
        return type.cast(jid);
    }

    public Jid getRawJid() {
        return jid;
    }
}
