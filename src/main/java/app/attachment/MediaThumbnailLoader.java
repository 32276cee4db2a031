package app.attachment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import com.Business3.R;

public final class MediaThumbnailLoader {
    /** The icon of the document's kind. */
    public static Drawable getIconDrawable(Context context, MediaDocumentItem item) {
        String type = FilterManager.normalize(item.mimeType);
        return ContextCompat.getDrawable(context, "pdf".equals(type) ? R.drawable.icon_file_pdf : R.drawable.icon_file_doc);
    }

    /** Pages of a document. */
    public static String formatDetails(WhatsAppLocale locale, String mimeType, int pages) {
        return locale.formatPlural(R.plurals.n_pages, pages, pages);
    }
}
