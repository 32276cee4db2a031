package app.attachment;

import java.util.ArrayList;

public final class SearchTokenizer {
    /** The query's words, lower-cased in the app's language. */
    public static ArrayList tokenize(String query, WhatsAppLocale locale) {
        ArrayList<String> tokens = new ArrayList<>();
        if (query != null) {
            // Trimming first keeps a leading empty word out: "  Hello  World " gives [hello,
            // world].
            for (String word : query.toLowerCase(locale.getLocale()).trim().split("\\s+")) {
                // A blank query splits to one empty word, dropped here, so the list comes back
                // empty, as for null.
                if (!word.isEmpty()) {
                    tokens.add(word);
                }
            }
        }
        return tokens;
    }
}
