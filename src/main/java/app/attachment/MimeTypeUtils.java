package app.attachment;

public final class MimeTypeUtils {
    /** 1 image, 2 video, 3 audio, 9 any other file. */
    public static int getMediaType(String mimeType) {
        if (mimeType == null) {
            return 9;
        }
        if (mimeType.startsWith("image/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        return mimeType.startsWith("audio/") ? 3 : 9;
    }
}
