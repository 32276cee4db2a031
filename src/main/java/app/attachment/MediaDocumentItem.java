package app.attachment;

/** A document sent in a chat. */
public class MediaDocumentItem extends MediaMessage {
    public String title;
    public String mimeType;
    public String fileName;

    /**
     * The name as stored; null until set.
     */
    public String getFileName() {
        return fileName;
    }
}
