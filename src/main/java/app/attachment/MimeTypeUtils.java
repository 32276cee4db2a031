package app.attachment;

import android.net.Uri;

public final class MimeTypeUtils {
    /** The extension of the uri's file name, lower case; null when it has none. */
    public static String getExtension(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // "a.photo.JPG" gives "jpg", and "file." gives an empty string. toLowerCase uses the
        // default locale.
        return dot < 0 ? null : name.substring(dot + 1).toLowerCase();
    }

    /** 1 image, 2 video, 3 audio, 9 any other file. */
    public static int getMediaType(String mimeType) {
        // A null type, such as from an unknown extension, counts as any other file.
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
