package app.attachment;

import com.lanvedor.jid.UserJid;

/** The jid of a chat (the other side), e.g. the chat a catalog list was opened from, to send products to. */
public class ChatJid extends UserJid {
    public ChatJid(String rawString) {
        super(rawString);
    }

    /**
     * A null raw string gives null rather than a jid.
     */
    public static ChatJid parse(String rawString) {
        return rawString == null ? null : new ChatJid(rawString);
    }
}
