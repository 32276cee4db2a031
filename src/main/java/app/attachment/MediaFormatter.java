package app.attachment;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.Arrays;

public final class MediaFormatter {
    /** The two texts, spans kept, with a space between. */
    public static CharSequence joinSpannables(CharSequence first, CharSequence second) {
        return TextUtils.concat(first, " ", second);
    }

    /** The text's web links, in order; null when it has none. */
    public static ArrayList<URLSpan> getUrlSpans(Spanned text) {
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        return spans.length == 0 ? null : new ArrayList<>(Arrays.asList(spans));
    }
}
