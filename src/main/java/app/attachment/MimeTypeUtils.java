package app.attachment;

import android.net.Uri;

public final class MimeTypeUtils {
    /** The extension of the uri's file name, lower case; null when it has none. */
    public static String getExtension(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1).toLowerCase();
    }
}
