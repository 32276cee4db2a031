package app.attachment;

import android.text.SpannableStringBuilder;

import java.util.Map;

/** Builds texts that hold tappable parts. */
public final class SpanUtils {
    /** The text, a space, then the link. */
    public static SpannableStringBuilder appendLink(String text, SpannableStringBuilder link) {
        // For example, "Read" and a link "more" give "Read more", with the link's spans kept on
        // "more".
        return new SpannableStringBuilder(text).append(' ').append(link);
    }

    /** Replaces each "<key>part</key>" of the text with the part, carrying the key's span. */
    public static SpannableStringBuilder formatWithSpans(String text, Map<String, Object> spans) {
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        for (Map.Entry<String, Object> entry : spans.entrySet()) {
            String open = "<" + entry.getKey() + ">";
            String close = "</" + entry.getKey() + ">";
            // Only the first pair of each key is replaced. The search runs on the text as earlier
            // keys already changed it.
            int start = result.toString().indexOf(open);
            int end = result.toString().indexOf(close);
            // A missing tag, or a close tag before the open one, leaves the text as it is for that
            // key.
            if (start >= 0 && end > start) {
                // The close tag is cut first, so start stays a valid index.
                result.delete(end, end + close.length());
                result.delete(start, start + open.length());
                // For example, "a<b>xy</b>" has start 1 and end 6, giving the span 1..3 over "xy"
                // in "axy". 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                result.setSpan(entry.getValue(), start, end - open.length(), 33);
            }
        }
        return result;
    }

    /** The whole text carries the span. */
    public static SpannableStringBuilder formatWithSpan(String text, Object span) {
        SpannableStringBuilder result = new SpannableStringBuilder(text);
        // Text inserted at either edge doesn't take the span.
        result.setSpan(span, 0, text.length(), 33);
        return result;
    }
}
