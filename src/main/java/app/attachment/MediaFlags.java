package app.attachment;

/** Feature switches of the media viewer. */
public final class MediaFlags {
    /** The opening item's thumbnail load ends the viewer's pending state. */
    public static boolean flagEnabled = true;
}
