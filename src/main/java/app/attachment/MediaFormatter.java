package app.attachment;

import android.content.Context;
import android.text.TextUtils;

public final class MediaFormatter {
    /** The two texts, spans kept, with a space between. */
    public static CharSequence joinSpannables(CharSequence first, CharSequence second) {
        return TextUtils.concat(first, " ", second);
    }

    /** The text as shown in a label; the app draws no emoji of its own. */
    public static CharSequence format(Context context, String text) {
        return text;
    }
}
