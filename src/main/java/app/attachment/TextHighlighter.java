package app.attachment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import androidx.core.content.ContextCompat;
import com.Business3.R;
import java.util.List;

public final class TextHighlighter {
    /** The text with each searched word marked. */
    public static CharSequence highlight(Context context, CharSequence text, List<String> terms, WhatsAppLocale locale) {
        if (terms == null || terms.isEmpty() || text == null) {
            return text;
        }
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        // Lower-cased with the app's locale. Terms are matched as given, so they must already be
        // lower case.
        String lower = text.toString().toLowerCase(locale.getLocale());
        for (String term : terms) {
            // An empty term is skipped; it would match at every index. The search resumes after
            // each match, so "aa" in "aaaa" marks 0 and 2.
            for (int at = lower.indexOf(term); at >= 0 && !term.isEmpty(); at = lower.indexOf(term, at + term.length())) {
                // Each match needs its own span, because one span object can mark only one range.
                out.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.search_highlight)), at, at + term.length(), 33);
            }
        }
        return out;
    }
}
