package app.attachment;

import android.text.TextUtils;
import android.view.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.text.NumberFormat;
import java.util.Locale;

/** The language the app shows its texts in. */
public class WhatsAppLocale {
    public final Context context;

    public WhatsAppLocale(Context context) {
        this.context = context;
    }

    /**
     * getLayoutDirectionFromLocale gives only LTR or RTL, so this is always the opposite of
     * isLeftToRight.
     */
    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The first locale of the configuration, the user's top choice. The direction, number and tag
     * methods all derive from it.
     */
    public Locale getLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public NumberFormat getIntegerFormat() {
        return NumberFormat.getIntegerInstance(getLocale());
    }

    public String getLanguageTag() {
        return getLocale().toLanguageTag();
    }

    /**
     * Read from the configuration's layout direction rather than from the locale, so it can differ
     * from isRtl.
     */
    public boolean isLayoutRtl() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public String getPluralString(int resId, int count, Object... args) {
        return context.getResources().getQuantityString(resId, count, args);
    }

    public String formatPlural(int resId, int count, Object... args) {
        return getPluralString(resId, count, args);
    }

    /** The count in this language's digits, in the plural's text. */
    public String formatCount(int resId, long count) {
        // The plural is picked from count cast to int, and the shown digits come from the full
        // long. In an English locale, 1200 reads "1,200".
        return context.getResources().getQuantityString(resId, (int) count, getIntegerFormat().format(count));
    }

    public boolean isLeftToRight() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_LTR;
    }
}
