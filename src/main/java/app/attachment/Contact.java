package app.attachment;

import com.lanvedor.jid.Jid;

/** A contact: its jid and the name the device has for it (null when none). */
public class Contact {
    public final Jid jid;
    public final String displayName;

    public Contact(Jid jid, String displayName) {
        this.jid = jid;
        this.displayName = displayName;
    }

    public <T extends Jid> T getJidAs(Class<T> type) {
        try {
            return type.isInstance(jid) ? type.cast(jid) : type.getConstructor(String.class).newInstance(jid.getRawString());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
