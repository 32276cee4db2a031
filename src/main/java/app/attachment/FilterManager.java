package app.attachment;

import android.webkit.MimeTypeMap;

public final class FilterManager {
    /** The file type's usual extension ("pdf"), or "" when unknown. */
    public static String getDisplayType(String mimeType) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null && mimeType != null && mimeType.indexOf('/') > 0) {
            extension = mimeType.substring(mimeType.indexOf('/') + 1);
        }
        return extension == null || extension.length() > 4 ? "" : extension;
    }
}
