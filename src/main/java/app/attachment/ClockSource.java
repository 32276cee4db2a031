package app.attachment;

import com.lanvedor.jid.Jid;

import java.util.HashMap;
import java.util.Map;

/** The app's contacts, as the catalog footers receive them: the names the device knows, by jid. */
public class ClockSource {
    public final Map<String, String> names = new HashMap<>();

    public Contact getContact(Jid jid) {
        return new Contact(jid, names.get(jid.getRawString()));
    }

    /** The contact of a chat, or null for no chat. */
    public Contact getContactForJid(Jid jid) {
        return jid == null ? null : getContact(jid);
    }
}
