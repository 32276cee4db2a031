package app.attachment;

import com.lanvedor.jid.UserJid;

/** The app's group chats. */
public class GroupChatManager {
    /** Whom to write to about the message: its sender, or the chat of a one-to-one message. */
    public static UserJid getRecipientJid(ChatMessage message) {
        if (message.senderJid != null) {
            return message.senderJid;
        }
        // Returns null when there is no sender and the chat is not a user, so callers must handle
        // null.
        return ContactUtils.isUserJid(message.key.remoteJid) ? new UserJid(message.key.remoteJid.getRawString()) : null;
    }
}
