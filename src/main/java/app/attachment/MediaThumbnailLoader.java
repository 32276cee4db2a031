package app.attachment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.ContextCompat;

import com.Business3.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class MediaThumbnailLoader {
    /** The name the content's provider gives it, or the last part of its address. */
    public static String getDisplayName(Context context, Uri uri) {
        // A provider may give no cursor or no name. Either way the uri's last segment is used
        // instead.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        // Can be null for a uri without a path.
        return uri.getLastPathSegment();
    }

    /** A PDF's page count; 0 for other files. */
    public static int getPageCount(String mimeType, File file) throws MalformedDocumentException {
        if (!"application/pdf".equals(mimeType) || file == null) {
            return 0;
        }
        String content;
        try {
            // ISO-8859-1 maps each byte to exactly one char, so the binary parts cannot break the
            // matching.
            content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            // A file that cannot be read counts as 0 pages rather than failing.
            return 0;
        }
        // Only content that starts with the PDF header counts; anything else throws.
        if (!content.startsWith("%PDF")) {
            throw new MalformedDocumentException("not a PDF");
        }
        // Counts the "/Type /Page" entries, and the lookahead skips "/Pages". The -1 keeps
        // trailing parts, so 2 matches give 3 parts, which gives 2 pages.
        return content.split("/Type\\s*/Page(?!s)", -1).length - 1;
    }

    /** "3 pages", or "" without a page count. */
    public static String formatPageCount(WhatsAppLocale locale, String mimeType, int pages) {
        // A count of 0 or less gives an empty string.
        return pages > 0 ? locale.getPluralString(R.plurals.n_pages, pages, pages) : "";
    }

    /** The icon of the document's kind. */
    public static Drawable getIconDrawable(Context context, MediaDocumentItem item) {
        String type = FilterManager.normalize(item.mimeType);
        // Only PDF has its own icon; every other type shares one.
        return ContextCompat.getDrawable(context, "pdf".equals(type) ? R.drawable.icon_file_pdf : R.drawable.icon_file_doc);
    }

    /** Pages of a document. */
    public static String formatDetails(WhatsAppLocale locale, String mimeType, int pages) {
        // Unlike formatPageCount, 0 pages still gives text.
        return locale.getPluralString(R.plurals.n_pages, pages, pages);
    }
}
