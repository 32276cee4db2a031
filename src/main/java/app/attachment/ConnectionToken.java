package app.attachment;

import com.lanvedor.jid.UserJid;

/** The jid of a chat (the other side), e.g. the chat a catalog list was opened from, to send products to. */
public class ConnectionToken extends UserJid {
    public ConnectionToken(String rawString) {
        super(rawString);
    }

    public static ConnectionToken parse(String rawString) {
        return rawString == null ? null : new ConnectionToken(rawString);
    }
}
