package app.attachment;

public final class TextUtil {
    public static boolean isEmpty(CharSequence text) {
        // Null and zero length count as empty; spaces don't.
        return text == null || text.length() == 0;
    }
}
