package app.attachment;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

/** Writes addresses as one line. */
public final class AddressFormatter {
    public static String formatAddress(Context context, Address address) {
        StringBuilder sb = new StringBuilder();
        // Indexes run from 0 to getMaxAddressLineIndex inclusive; it is -1 when there are no
        // lines, giving "".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            append(sb, address.getAddressLine(i));
        }
        return sb.toString();
    }

    /** "street, postcode city", leaving out the empty parts. */
    public static String formatLocation(Context context, String postalCode, String cityName, String streetAddress) {
        StringBuilder sb = new StringBuilder();
        append(sb, streetAddress);
        // Postcode "1000" and city "Town" give "1000 Town"; with no postcode, the city stands
        // alone.
        append(sb, TextUtils.isEmpty(postalCode) ? cityName : postalCode + " " + cityName);
        return sb.toString();
    }

    /**
     * Null and empty parts are skipped, so no stray ", " appears.
     */
    static void append(StringBuilder sb, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(part);
        }
    }
}
