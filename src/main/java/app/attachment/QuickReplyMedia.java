package app.attachment;

import android.net.Uri;

/** One stored image, video or GIF of a quick reply; filePath is its caption. */
public class QuickReplyMedia {
    /**
     * The store rebuilds this from the row id and the item's index, for example "7-0".
     */
    public final String id;
    public final Uri uri;
    public final String filePath;
    /**
     * Stored in the JSON as a number and cast back to a byte when read.
     */
    public final byte type;

    public QuickReplyMedia(String id, Uri uri, String filePath, byte type) {
        this.id = id;
        this.uri = uri;
        this.filePath = filePath;
        this.type = type;
    }
}
