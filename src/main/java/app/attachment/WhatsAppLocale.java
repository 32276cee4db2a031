package app.attachment;

import android.content.Context;

/** The language the app shows its texts in. */
public class WhatsAppLocale {
    public final Context context;

    public WhatsAppLocale(Context context) {
        this.context = context;
    }

    public String getPluralString(int resId, int count, Object... args) {
        return context.getResources().getQuantityString(resId, count, args);
    }
}
