package app.attachment;

import java.io.File;

/** A chat message that the gallery lists: media, documents, links and products. */
public class MediaMessage extends ChatMessage {
    /**
     * Null for a message without media. The checks in MediaTypeUtils test for that.
     */
    public MediaData mediaData;
    /** Seconds of a video or audio; pages of a document. */
    public int duration;
    public String caption;
    /** 1 for a voice note. */
    public int pttType;
    /** The message this one quotes (a product of an inquiry), or null. */
    public MediaMessage parent;

    /** The file of a media message and its transfer state. */
    public static class MediaData {
        public File file;
        /**
         * Transferred means the file is on the device; transferring means a transfer is running.
         * Both can be false at once.
         */
        public boolean transferred;
        public boolean transferring;
        public int width;
        public int height;
    }

    public String getCaption() {
        return caption;
    }

    public MediaMessage getParentMessage() {
        return parent;
    }
}
