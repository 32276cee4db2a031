package app.attachment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lanvedor.jid.UserJid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaFormatter {
    /** The two texts, spans kept, with a space between. */
    public static CharSequence joinSpannables(CharSequence first, CharSequence second) {
        // Either text may carry spans, and concat keeps them, which joining strings would not.
        return TextUtils.concat(first, " ", second);
    }

    /**
     * A run between two matching marks on one line, with no mark inside. "*a*" matches, but "*a_"
     * does not.
     */
    static final Pattern MARKUP = Pattern.compile("([*_])([^*_\\n]+)\\1");

    /** A chat text as shown: *bold* and _italic_ marks become styles, unless the user turned them off. */
    public static CharSequence formatText(DeviceServices services, SharedPreferencesFactory prefs, String text) {
        // Defaults to on when the user never set the preference.
        if (!prefs.preferences.getBoolean("text_formatting", true)) {
            return text;
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher m = MARKUP.matcher(text);
        int last = 0;
        while (m.find()) {
            // The text between matches is copied as it is.
            out.append(text, last, m.start());
            int start = out.length();
            // The marks themselves are dropped, and only the inner text is styled.
            out.append(m.group(2));
            out.setSpan(new StyleSpan(m.group(1).equals("*") ? Typeface.BOLD : Typeface.ITALIC), start, out.length(), 33);
            last = m.end();
        }
        // Adds the tail after the last match, which is the whole text when nothing matched.
        return out.append(text, last, text.length());
    }

    /** The format with its "%s" replaced by the argument, spans kept. */
    public static CharSequence formatSpannable(String format, CharSequence arg) {
        SpannableStringBuilder out = new SpannableStringBuilder(format);
        // Only the first "%s" is replaced. A format without one comes back unchanged.
        int at = format.indexOf("%s");
        return at < 0 ? out : out.replace(at, at + 2, arg);
    }

    /** The text's web links, in order; null when it has none. */
    public static ArrayList<URLSpan> getUrlSpans(Spanned text) {
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        // Returns null rather than an empty list, so callers must check for null.
        return spans.length == 0 ? null : new ArrayList<>(Arrays.asList(spans));
    }

    /** Whether a video plays on a SurfaceView: from Android 7 it moves with the views as a TextureView does. */
    public static boolean getPlaybackOption() {
        return android.os.Build.VERSION.SDK_INT >= 24;
    }

    /** A length as "1:05". */
    public static String formatDuration(WhatsAppLocale locale, long seconds) {
        // 65 gives "1:05". There is no hour field, so 3725 gives "62:05".
        return String.format(locale.getLocale(), "%d:%02d", seconds / 60, seconds % 60);
    }

    public static void setImageTint(android.widget.ImageView view, int color) {
        view.setImageTintList(android.content.res.ColorStateList.valueOf(color));
    }

    /** A file size as "12 kB". */
    public static String formatFileSize(WhatsAppLocale locale, long bytes) {
        return android.text.format.Formatter.formatShortFileSize(locale.context, bytes);
    }

    /** The text as shown in a label; the app draws no emoji of its own. */
    public static CharSequence format(Context context, String text) {
        return text;
    }

    public static Drawable getTintedDrawable(Context context, int drawableId, int colorId) {
        // mutate stops the tint from reaching other drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId));
        return drawable;
    }

    /** The date (and time when full) of a timestamp, in the app's language. */
    public static String formatTimestamp(WhatsAppLocale locale, long timestamp, boolean full) {
        // Full means a long date with a short time; otherwise it is a short date alone.
        int style = full ? java.text.DateFormat.LONG : java.text.DateFormat.SHORT;
        return (full ? java.text.DateFormat.getDateTimeInstance(style, java.text.DateFormat.SHORT, locale.getLocale())
                : java.text.DateFormat.getDateInstance(style, locale.getLocale())).format(new java.util.Date(timestamp));
    }

    public static String joinJids(Collection<UserJid> jids) {
        StringBuilder out = new StringBuilder();
        for (UserJid jid : jids) {
            // The comma goes only between entries, so an empty collection gives an empty string.
            out.append(out.length() == 0 ? "" : ",").append(jid.getRawString());
        }
        return out.toString();
    }
}
