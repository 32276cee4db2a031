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
            for (int at = text.indexOf(mention); at >= 0; at = text.indexOf(mention, at + 1)) {
                out.setSpan(new StyleSpan(Typeface.BOLD), at, at + mention.length(), 33);
            }
        }
        return out;
    }
}
