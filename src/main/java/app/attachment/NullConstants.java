package app.attachment;

/**
 * NONE is plain null, so "x == NONE" is a null check and NONE.equals(...) throws.
 */
public final class NullConstants {
    // no status yet
    public static final Object NONE = null;
}
