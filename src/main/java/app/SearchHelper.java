package app;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import app.attachment.WhatsAppLocale;

/** Splits a search text into the words to find. */
public class SearchHelper {
    public final WhatsAppLocale locale;

    public SearchHelper(WhatsAppLocale locale) {
        this.locale = locale;
    }

    public List<String> getTerms(String query) {
        List<String> terms = new ArrayList<>();
        // Blank text gives no terms. " Red  Shoe " gives ["red", "shoe"], lowercased in the given
        // locale or in the root locale.
        for (String word : query.trim().toLowerCase(locale != null ? locale.getLocale() : Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty()) {
                terms.add(word);
            }
        }
        return terms;
    }
}
