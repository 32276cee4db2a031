package app.attachment;

import com.lanvedor.jid.UserJid;

import java.util.List;

/** A chat message as the app's message store keeps it. */
public class ChatMessage {
    public MessageKey key;
    public byte mediaType;
    public long timestamp;
    public int status;
    public long rowId;
    public boolean starred;
    public int sortOrder;
    public List<UserJid> mentionJids;
    /** Whether the gallery row shows its mark (a starred message). */
    public boolean selectable;
    public String text;
    public UserJid senderJid;
    /**
     * This is null when the message has no formatting, which is exactly what hasTextSpans tests.
     */
    public SpanInfo spanInfo;

    /** Formatting kept apart from the text. */
    public static class SpanInfo {
        public String spanText;
    }

    public String getText() {
        return text;
    }

    public boolean hasTextSpans() {
        return spanInfo != null;
    }

    public SpanInfo getSpanInfo() {
        return spanInfo;
    }

    public UserJid getSenderJid() {
        return senderJid;
    }
}
