package app.attachment;

import android.content.Context;
import android.text.TextUtils;

public final class MediaFormatter {
    /** The two texts, spans kept, with a space between. */
    public static CharSequence joinSpannables(CharSequence first, CharSequence second) {
        return TextUtils.concat(first, " ", second);
    }

    /** A file size as "12 kB". */
    public static String formatFileSize(WhatsAppLocale locale, long bytes) {
        return android.text.format.Formatter.formatShortFileSize(locale.context, bytes);
    }

    /** The text as shown in a label; the app draws no emoji of its own. */
    public static CharSequence format(Context context, String text) {
        return text;
    }
}
