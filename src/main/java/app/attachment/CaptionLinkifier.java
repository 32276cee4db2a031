package app.attachment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import com.lanvedor.jid.UserJid;
import java.util.List;

/** Turns mentions in a text into links. */
public class CaptionLinkifier {

    /** The text with each mention of the listed contacts in bold. */
    public CharSequence linkify(Context context, String text, List<UserJid> jids) {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        for (UserJid jid : jids) {
            String mention = "@" + jid.getRawString().split("@")[0];
            // Each hit gets its own span, and the search restarts one character after the previous
            // hit.
            for (int at = text.indexOf(mention); at >= 0; at = text.indexOf(mention, at + 1)) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge stays outside
                // the bold.
                out.setSpan(new StyleSpan(Typeface.BOLD), at, at + mention.length(), 33);
            }
        }
        return out;
    }

    /** Marks each mention of the listed contacts in the text with the style's spans. */
    public void linkify(SpannableStringBuilder text, List<UserJid> jids, CaptionSpanStyle style) {
        // Indexes into this plain copy match the builder's, because setSpan never changes the
        // text.
        String plain = text.toString();
        // A null list marks nothing.
        for (int i = 0; jids != null && i < jids.size(); i++) {
            String mention = "@" + jids.get(i).getRawString().split("@")[0];
            for (int at = plain.indexOf(mention); at >= 0; at = plain.indexOf(mention, at + 1)) {
                // New spans for each hit, because setting a span object that is already attached
                // moves it instead of adding it.
                for (Object span : style.newSpans()) {
                    text.setSpan(span, at, at + mention.length(), 33);
                }
            }
        }
    }
}
