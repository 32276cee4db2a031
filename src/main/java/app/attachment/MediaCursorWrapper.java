package app.attachment;

/** The columns of the device-media rows the gallery picker reads. */
public class MediaCursorWrapper {
    // _id, path, last change, bucket, mime type, media type (1 image, 3 video, 13 GIF), duration in ms
    public static final String[] PROJECTION = {"_id", "_data", "date_modified", "bucket_id", "mime_type", "media_type", "duration"};
}
