package app.attachment;

public final class VerifiedNameUtils {
    /** The verification level; 0 when the name is not verified. */
    public static int getLevel(Integer level) {
        // Null maps to 0 instead of throwing on unboxing.
        return level == null ? 0 : level;
    }
}
