package app.attachment;

public final class StringUtil {
    public static boolean isEmpty(String value) {
        // Null counts as empty; a string of spaces doesn't.
        return value == null || value.isEmpty();
    }
}
