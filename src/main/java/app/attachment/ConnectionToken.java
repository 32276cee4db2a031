package app.attachment;

import com.lanvedor.jid.UserJid;

/** A chat's address: the chat a catalog list or an attachment goes to. */
public class ConnectionToken extends UserJid {
    public ConnectionToken(String rawString) {
        super(rawString);
    }
}
