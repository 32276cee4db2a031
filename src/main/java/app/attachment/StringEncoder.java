package app.attachment;

import java.text.Normalizer;

/** Puts user text in one Unicode form, so that equal texts compare equal. */
public final class StringEncoder {
    public static String encode(String text) {
        // For example, "e" followed by a combining accent becomes the single character "é", so
        // both spellings compare equal.
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
