package app.attachment;

public final class PhoneFormatter {
    /** The number in international form, e.g. "+15550100". */
    public static String format(String cc, String number) {
        // The parts are joined as given: spaces, dashes or a leading plus in them are kept.
        return "+" + cc + number;
    }
}
