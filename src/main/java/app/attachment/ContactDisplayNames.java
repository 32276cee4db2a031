package app.attachment;

import android.telephony.PhoneNumberUtils;

public final class ContactDisplayNames {
    /** The contact's number as the phone book shows it, or its digits formatted. */
    public static String getDisplayNumber(Contact contact) {
        // Formatted by US rules whatever the device's region. When formatting gives null, the raw
        // number is used.
        String formatted = PhoneNumberUtils.formatNumber(contact.number, "US");
        return formatted != null ? formatted : contact.number;
    }
}
