package app.attachment;

public final class MediaTypeUtils {
    public static boolean isGif(byte type) {
        return type == 13;
    }

    public static boolean isVideo(byte type) {
        return type == 3;
    }

    /** An incoming video not yet on the device plays as a stream. */
    public static boolean isStreaming(VideoMessage message) {
        // A sent message never streams.
        return !message.key.fromMe && message.mediaData != null && !message.mediaData.transferred;
    }

    public static boolean isCallType(byte type) {
        return type == 8 || type == 10;
    }

    public static boolean canStar(ChatMessage message) {
        return !isCallType(message.mediaType) && !isSystemMessage(message);
    }

    public static boolean canForward(ContactDataSource serverProps, ChatMessage message) {
        return !isCallType(message.mediaType) && !isSystemMessage(message);
    }

    public static boolean canForwardMedia(ChatMessage message, ContactDataSource serverProps) {
        // True for any media message with data, even before its file is on the device.
        return message instanceof MediaMessage && ((MediaMessage) message).mediaData != null;
    }

    /** System notices (type 7) are not the users' messages. */
    public static boolean isSystemMessage(ChatMessage message) {
        return message.mediaType == 7;
    }

    public static boolean canQuickReply(ContactLookup contacts, GroupParticipantsManager participants, ChatMessage message) {
        return !message.key.fromMe && !isSystemMessage(message);
    }

    /** Group messages only; the gallery's chats are one-to-one. */
    public static boolean canReplyPrivately(ChatMessage message) {
        // Decided by the suffix of the chat address alone.
        return message.key.remoteJid.getRawString().endsWith("@g.us");
    }

    public static boolean canShare(ContactDataSource serverProps, ChatMessage message) {
        // A text, or a media file that is on the device.
        return message.getText() != null || (message instanceof MediaMessage && ((MediaMessage) message).mediaData != null && ((MediaMessage) message).mediaData.file != null);
    }

    public static boolean isReportable(ChatMessage message) {
        return !message.key.fromMe;
    }

    /** 0 while this device uploads it, 1 while it downloads, 2 otherwise. */
    public static int getUploadState(MediaMessage message) {
        // A message with no media data counts as idle.
        if (message.mediaData == null || !message.mediaData.transferring) {
            return 2;
        }
        // The direction comes from the key: sent messages upload.
        return message.key.fromMe ? 0 : 1;
    }
}
