package app.attachment;

import android.text.TextUtils;

public final class MediaFormatter {
    /** The two texts, spans kept, with a space between. */
    public static CharSequence joinSpannables(CharSequence first, CharSequence second) {
        return TextUtils.concat(first, " ", second);
    }
}
