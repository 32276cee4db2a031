package app.attachment;

import com.lanvedor.jid.Jid;

/** The key of a chat message: its id within its chat, and whether this device sent it. */
public class MessageKey {
    public final Jid remoteJid;
    public final boolean fromMe;
    public final String id;

    public MessageKey(Jid remoteJid, boolean fromMe, String id) {
        this.remoteJid = remoteJid;
        this.fromMe = fromMe;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageKey)) {
            return false;
        }
        MessageKey other = (MessageKey) o;
        // Jids compare by raw string, so two Jid objects for the same address match. A null id or
        // jid throws here.
        return fromMe == other.fromMe && id.equals(other.id) && remoteJid.getRawString().equals(other.remoteJid.getRawString());
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three parts equals compares, so equal keys always hash
        // alike.
        return (remoteJid.getRawString() + "/" + fromMe + "/" + id).hashCode();
    }

    @Override
    public String toString() {
        return remoteJid.getRawString() + "/" + fromMe + "/" + id;
    }
}
