package app.attachment;

/** A text message with a link and the preview of the linked page. */
public class LinkPreviewMessage extends TextMessage {
    public String title;
    public String description;
    /**
     * The getters return the fields as stored, null included.
     */
    public String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
