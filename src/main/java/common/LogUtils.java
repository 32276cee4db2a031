package common;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class LogUtils {
    public static void logConcat(Object... parts) { throw new UnsupportedOperationException("skeleton"); }
}
