package app.attachment;

import android.content.Context;

/** The text may hold at most limit characters. */
public class LengthValidator implements InputValidator {
    public final String message;
    public final int limit;

    public LengthValidator(String message, int limit) {
        this.message = message;
        this.limit = limit;
    }

    @Override
    public boolean isValid(CharSequence text) {
        // Counts UTF-16 chars, so one emoji may count as two; exactly limit characters pass.
        return text.length() <= limit;
    }

    @Override
    public String getErrorMessage(Context context, WhatsAppLocale appLocale) {
        // The same fixed message whatever the context or locale.
        return message;
    }
}
