package app.attachment;

import java.text.Normalizer;

public final class StringEncoder {
    /** The text in one Unicode form (composed), so equal texts compare equal. */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
