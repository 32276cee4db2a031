package app.attachment;

import android.content.Context;

/** A rule a field's text must meet, with the message shown when it does not. */
public interface InputValidator {
    boolean isValid(CharSequence text);

    /**
     * Context and locale let an implementation build a localized message.
     */
    String getErrorMessage(Context context, WhatsAppLocale appLocale);
}
