package app.attachment;

import java.util.Locale;

/** Names a country from its ISO code, in the app's language ("DE" is "Germany" in English). */
public class CountryNameFormatter {
    public String formatCountry(WhatsAppLocale locale, String countryCode) {
        return new Locale("", countryCode).getDisplayCountry(locale.getLocale());
    }
}
