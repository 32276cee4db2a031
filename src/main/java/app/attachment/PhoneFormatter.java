package app.attachment;

// SKELETON: compile-only placeholder; replace with the real class (or remove this line once real).
public class PhoneFormatter {
    public static String format(String cc, String number) { throw new UnsupportedOperationException("skeleton"); }
}
