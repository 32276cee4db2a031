package app.attachment;

import java.util.Locale;

/** The language the app shows its texts in. */
public class WhatsAppLocale {
    public String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }
}
